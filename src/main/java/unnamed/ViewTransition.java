/*
 * Contract for attaching a child view to a parent and setting its visibility.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ViewTransition {
    void addToParent(ViewGroup viewGroup, View child);
    void setVisibility(int visibility);
}
