package unnamed

/** The parameter object of a home section's link (IndexedParam.param); no code reads its fields. */
class VideoParam
