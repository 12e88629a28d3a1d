/*
 * Keeps the caller's list itself, so changes made through that list show here.
 */
package unnamed;

import java.util.List;

/** Timed metadata entries read from a media stream. */
public final class StreamMetadata {
    public final List<Object> entries;

    public StreamMetadata(List<Object> entries) {
        this.entries = entries;
    }
}
