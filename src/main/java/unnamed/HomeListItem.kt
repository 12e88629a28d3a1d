package unnamed

/**
 * One video of a HomeList entry; HomeList only carries and prints it.
 */
class HomeListItem
