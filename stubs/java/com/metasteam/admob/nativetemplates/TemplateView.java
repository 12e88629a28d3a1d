// Stand-in for the AdMob native templates (com.metasteam.admob.nativetemplates, not served by any registry): a
// ready-made native-ad layout (icon, headline, body, call-to-action) filled from a NativeAd.
package com.metasteam.admob.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class TemplateView extends LinearLayout {
    private final NativeAdView adView;
    private final ImageView icon;
    private final TextView headline;
    private final TextView body;
    private final Button callToAction;
    private NativeTemplateStyle styles;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adView = new NativeAdView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        icon = new ImageView(context);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        content.addView(icon, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        texts.addView(headline);
        texts.addView(body);
        content.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        callToAction = new Button(context);
        content.addView(callToAction);
        adView.addView(content);
        adView.setIconView(icon);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
        if (styles.getMainBackgroundColor() != null) {
            setBackground(styles.getMainBackgroundColor());
        }
        if (styles.getPrimaryTextColor() != 0) {
            headline.setTextColor(styles.getPrimaryTextColor());
        }
    }

    /**
     * Only the headline, body, call-to-action and icon are filled here, unlike the templates' own
     * view, which also shows the store or advertiser and the star rating.
     */
    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        body.setVisibility(nativeAd.getBody() == null ? GONE : VISIBLE);
        callToAction.setText(nativeAd.getCallToAction());
        callToAction.setVisibility(nativeAd.getCallToAction() == null ? GONE : VISIBLE);
        NativeAd.Image image = nativeAd.getIcon();
        icon.setImageDrawable(image == null ? null : image.getDrawable());
        icon.setVisibility(image == null ? GONE : VISIBLE);
        adView.setNativeAd(nativeAd);
    }

    public NativeAdView getNativeAdView() {
        return adView;
    }
}
