package unnamed

/** A component kept once made (ContextHelper.cachedComponent). */
open class CachedComponent
