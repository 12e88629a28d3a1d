/*
 * Finishes the fragment's host activity on a long press and does nothing when the fragment is
 * detached and has no activity. Returning true consumes the press, so no ordinary click follows
 * it.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/** Long press on a web page's back button: leaves the page (closes its activity). */
public final class BackLongClickListener implements View.OnLongClickListener {
    public final AgentWebFragment fragment;

    public BackLongClickListener(AgentWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }
}
