/*
 * Fragment holding a mutable list of videos and an empty Companion.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** A page listing videos; the rows open the movie detail screen. */
public class VideoListFragment extends Fragment {
    /**
     * Shared instance of a class with no members.
     */
    public static final Companion Companion = new Companion();

    /** The videos shown, in the order of the list's rows. */
    public final List<Video> videos = new ArrayList<>();

    public static final class Companion {
    }
}
