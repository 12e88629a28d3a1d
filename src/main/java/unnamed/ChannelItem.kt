package unnamed

/** A content source (channel) that App.getChannel builds for a source id. */
interface ChannelItem : SourceConfig {
    /** Prepares the source before first use. */
    fun init() {}
}
