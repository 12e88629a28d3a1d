package unnamed

/**
 * The data part of a HomeList entry; HomeList only carries and prints it.
 */
class HomeMeta
