/*
 * Gson TypeToken subclass that captures Any as its type; FetchCallbackEnabled.type() returns it.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
