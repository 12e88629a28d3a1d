/*
 * Builds a cold flow that parses the JSON as one XsiteItem or as an XsiteList, depending on its
 * first character. It emits each non-null converted result.
 */
package unnamed

import kotlinx.coroutines.flow.flow

fun parseXsite(json: String, isRelay:Boolean) = flow {
    // Any other input, including input with leading whitespace, emits nothing.
    when {
        json.startsWith("{") -> {
            Json.instance.fromJson(json, XsiteItem::class.java)?.let {
                XsiteParser.instance.convert(it, isRelay)?.let { xsite -> emit(xsite) }
            }
        }
        json.startsWith("[") -> {
            Json.instance.fromJson(json, XsiteList::class.java)?.forEach { item ->
                XsiteParser.instance.convert(item, isRelay)?.let { xsite -> emit(xsite) }
            }
        }
    }
}
