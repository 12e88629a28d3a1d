/*
 * Immutable holder: name can be read both as a field and through getName, and the video list is
 * the caller's own list, not a copy.
 */
package unnamed;

import java.util.List;

/** One match of the sports schedule: its key (start time plus a side's name) and the videos (streams) of the match. */
public final class SportGroup {
    public final String name;
    private final List<Video> videos;

    public SportGroup(String name, List<Video> videos) {
        this.name = name;
        this.videos = videos;
    }

    public String getName() {
        return name;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
