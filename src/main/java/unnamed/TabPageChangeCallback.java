/*
 * Looks up the title view again on each selection and shows the label at the same index.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.obvador.framework.R;

import java.util.List;

/** Keeps the main screen's title on the label of the selected tab. */
public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final Activity activity;
    private final List<String> texts;

    public TabPageChangeCallback(Activity activity, List<String> texts) {
        this.activity = activity;
        this.texts = texts;
    }

    @Override
    public void onPageSelected(int position) {
        TextView title = activity.findViewById(R.id.title_tv);
        // A missing title_tv, or a position past the labels, leaves the title as it was, e.g. page
        // 4 with four labels.
        if (title != null && position < texts.size()) {
            title.setText(texts.get(position));
        }
    }
}
