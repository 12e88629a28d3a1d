package unnamed

import unnamed.TypeToken

/**
 * Supplies the response type for the callback's type().
 */
class ObjectTypeToken : TypeToken<Any>()
