/*
 * Builds its whole view in code, as one centered TextView with no layout file.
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
 * CommonFragmentActivity page type 15: one group, named by the optional "groupName" argument. The
 * tree holds no content for this page, so it shows the group name.
 */
public final class GroupFragment extends Fragment {
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        Bundle arguments = getArguments();
        // Any argument bundle takes precedence, even one without "groupName"; only a null bundle
        // falls back to the activity's title.
        view.setText(arguments != null ? String.valueOf(arguments.getSerializable("groupName")) : requireActivity().getTitle());
        return view;
    }
}
