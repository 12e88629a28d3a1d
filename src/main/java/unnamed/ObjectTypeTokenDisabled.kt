/*
 * Gson TypeToken subclass that captures Any as its type; FetchCallbackDisabled.type() returns it.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectTypeTokenDisabled : TypeToken<Any>()
