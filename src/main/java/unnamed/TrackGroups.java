/*
 * A growable list of track groups; size reports how many groups the media has.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The track groups (audio, video, text) of the current media, as the player reports them. */
public final class TrackGroups {
    public final List<Object> groups = new ArrayList<>();

    public int size() {
        return groups.size();
    }
}
