package unnamed

import unnamed.TypeToken

/**
 * Captures Video as a runtime type for deserialization.
 */
class VideoTypeTokenThree : TypeToken<Video>()
