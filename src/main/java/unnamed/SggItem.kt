package unnamed

/**
 * One entry of an SggData list; nothing reads its fields.
 */
class SggItem
