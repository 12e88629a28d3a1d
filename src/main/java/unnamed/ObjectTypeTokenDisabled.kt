package unnamed

import unnamed.TypeToken

/**
 * Supplies the response type for FetchCallbackDisabled.type().
 */
class ObjectTypeTokenDisabled : TypeToken<Any>()
