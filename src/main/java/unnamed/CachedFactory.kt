package unnamed

/** A factory kept once made (ContextHelper.cachedFactory). */
open class CachedFactory
