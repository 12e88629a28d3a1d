/*
 * Maps a numeric source id to its ChannelItem through getChannel.
 */
package unnamed;

/** Supplies the content source (channel) for a source id. */
public interface ConfigListener {
    ChannelItem getChannel(long id);
}
