/*
 * On a target tap, first lets TapTargetView run its default handling, then replays the source-row
 * click through the activity's own handler.
 */
package unnamed;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.obvador.framework.activity.MovieAllActivity;

/** The "change source here" guide of the browse-all screen: a tap on its target closes it and opens the source picker. */
public final class GuideDismissListener extends TapTargetView.Listener {
    public final MovieAllActivity activity;

    public GuideDismissListener(MovieAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTargetClick(TapTargetView view) {
        super.onTargetClick(view);
        // With a null binding, only the default handling runs and the picker does not open.
        if (activity.binding != null) {
            activity.onNoDoubleClick(activity.binding.lySource);
        }
    }
}
