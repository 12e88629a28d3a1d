/*
 * A bottom sheet that shows a video's summary, artists and title, taken from the Video given at
 * construction. onCreate fills the views once, and the sheet is at most 70% of the screen height.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import com.obvador.framework.R;
import java.util.Objects;

import unnamed.ScreenUtils;
import kotlin.text.StringsKt;
import unnamed.Video;

public final class SummaryPopup extends BottomPopupView {
    public Video info;

    public SummaryPopup(Context ctx) {
        super(ctx);
    }

    public SummaryPopup(Context context, Video info) {
        super(context);
        this.info = info;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.summary_bottom_popup;
    }

    @Override
    public int getMaxHeight() {
        return (int) ((float) ScreenUtils.getScreenHeight(this.getContext()) * 0.7F);
    }

    @Override
    public final void onCreate() {
        TextView summaryView = (TextView) this.findViewById(R.id.summary);
        // The summary is parsed as HTML, so its markup shows as styled text.
        summaryView.setText(Html.fromHtml(info != null ? info.getSummary() : null));
        TextView artistsView = (TextView) this.findViewById(R.id.artists);
        artistsView.setText(info != null ? info.getArtists() : null);
        String title = info != null ? info.getTitle() : null;
        // This throws when there is no title, including when info is null, so the popup needs a
        // Video that has a title.
        Objects.requireNonNull(title);
        // A blank title leaves the layout's own title text in place.
        if (!StringsKt.isBlank(title)) {
            TextView titleView = (TextView) this.findViewById(R.id.popup_title);
            titleView.setText(info != null ? info.getTitle() : null);
        }
    }
}
