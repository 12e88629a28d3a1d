package unnamed

import unnamed.TypeToken

/**
 * Captures Video as a runtime type for deserialization.
 */
class VideoTypeTokenTwo : TypeToken<Video>()
