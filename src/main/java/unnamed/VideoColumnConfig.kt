package unnamed

/** Display settings a server may attach to a VideoColumn; the app reads none of them yet. */
class VideoColumnConfig
