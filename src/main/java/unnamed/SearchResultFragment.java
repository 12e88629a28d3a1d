/*
 * onCreateView builds a centred TextView in code, without a layout resource, and fills it with the
 * hosting activity's title. The video and type arguments are not read here.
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
 * CommonFragmentActivity page type 18: search results for a video (arguments "video" JSON and
 * "type" 0 or 1). The tree holds no content for this page, so it shows the page title.
 */
public final class SearchResultFragment extends Fragment {
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        // requireActivity throws when the fragment is not attached; onCreateView only runs while
        // attached, so the title is available.
        view.setText(requireActivity().getTitle());
        return view;
    }
}
