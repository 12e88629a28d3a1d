package unnamed

/**
 * Payload of a media play response (ResponseMediaPlay.data); no caller reads any of its fields.
 */
class MediaPlayData
