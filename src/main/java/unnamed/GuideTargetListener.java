/*
 * Follows the same flow on the ranking screen: TapTargetView's default handling runs first, then
 * the activity's click handler receives the source row.
 */
package unnamed;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.obvador.framework.activity.MovieTopActivity;

/** The "change source here" guide of the ranking screen: a tap on its target closes it and opens the source picker. */
public final class GuideTargetListener extends TapTargetView.Listener {
    public final MovieTopActivity activity;

    public GuideTargetListener(MovieTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTargetClick(TapTargetView view) {
        super.onTargetClick(view);
        // Skipped when binding is null, which leaves only the default close.
        if (activity.binding != null) {
            activity.onNoDoubleClick(activity.binding.lySource);
        }
    }
}
