package unnamed

/** The row of a list that holds an ad. */
class AdItem
