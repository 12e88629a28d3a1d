package unnamed

/** A value of a StringKeyedMap entry; StringKeyedMap only stores, checks and returns it. */
class Value
