// Stand-in for the AdMob native templates (com.metasteam.admob.nativetemplates, not served by any registry):
// colours for the template's background and texts; unset values keep the template's own.
package com.metasteam.admob.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/**
 * Only two colours are carried here, unlike the templates' style, which also sets typefaces, sizes
 * and colours for each text and the call-to-action.
 */
public class NativeTemplateStyle {
    private ColorDrawable mainBackgroundColor;
    private int primaryTextColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public static class Builder {
        private final NativeTemplateStyle style = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable color) {
            style.mainBackgroundColor = color;
            return this;
        }

        public Builder withPrimaryTextTypefaceColor(int color) {
            style.primaryTextColor = color;
            return this;
        }

        public NativeTemplateStyle build() {
            return style;
        }
    }
}
