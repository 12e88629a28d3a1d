package unnamed

/** The placeholder row of a feature list that has nothing to show. */
class EmptyItem
