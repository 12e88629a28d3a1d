package unnamed

/** A placeholder row of a list (where an ad would sit when none loaded). */
class EmptyState
