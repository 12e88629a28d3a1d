/*
 * Filled by M3U8Utils.parse and written back by its write methods; segments is a mutable list kept
 * in playlist order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A parsed HLS media playlist: its URL, header values and segments in order. */
public final class M3U8 {
    public String url;
    /**
     * Used when the playlist has no EXT-X-VERSION tag.
     */
    public int version = 3;
    public float targetDuration;
    public int sequence;
    public boolean hasEndList;
    public final List<M3U8Seg> segments = new ArrayList<>();

    public M3U8(String url) {
        this.url = url;
    }

    public List<M3U8Seg> getSegments() {
        return segments;
    }

    public float getDuration() {
        // Sums segment durations; an empty playlist gives 0.
        float total = 0f;
        for (M3U8Seg seg : segments) {
            total += seg.duration;
        }
        return total;
    }
}
