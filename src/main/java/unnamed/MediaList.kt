package unnamed

/** The medias of a video or node as the remote cache returns them (a JSON array). */
class MediaList : ArrayList<Media>()
