/*
 * Callback contract: a type for parsing, then onSuccess with the result or onError with a code and
 * message.
 */
package unnamed

import java.lang.reflect.Type

/**
 * Callback of ApiClient2 requests: the data type to parse, then the result or the server's error.
 */
interface WheelCallback {
    val type: Type?
    fun onSuccess(t: Any?)
    fun onError(id: Int, msg: String?)
}
