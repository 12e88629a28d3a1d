/*
 * Builds its whole view in code: one centred TextView that holds the hosting activity's title. The
 * title is read when the view is created, so a title the activity sets later does not appear.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * CommonFragmentActivity page type 5 (str_sleep). The tree holds no content for this page, so it shows
 * the page title the activity set.
 */
public final class Type5Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(requireActivity().getTitle());
        return view;
    }
}
