/*
 * Per-segment data set by M3U8Utils.parse; localKey is filled in later by M3U8VideoDownloadTask.
 */
package unnamed;

/** One media segment of an HLS playlist. */
public final class M3U8Seg {
    public String url;
    public float duration;
    public int index;
    public boolean discontinuity;
    public String keyMethod;
    public String keyUri;
    public String keyIv;
    /** Local file name of the downloaded key, once fetched. */
    public String localKey;

    /** Local file name of the segment inside the task's save dir. */
    public String getLocalName() {
        // Index 7 gives 7.ts; parse numbers segments from 0, so names are unique within one
        // playlist.
        return index + ".ts";
    }
}
