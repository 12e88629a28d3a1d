/*
 * A mutable list of entries that callers fill directly; the window count is simply the list size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The media items a player holds, in play order. */
public class PlayerTimeline {
    public final List<MediaEntry> items = new ArrayList<>();

    public int getWindowCount() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
