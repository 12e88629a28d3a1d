/*
 * Builds and styles a loading HUD dialog. The constructor inflates the layout, wraps it in a
 * LoadingDialog, binds the five views, hides and zeroes both progress indicators, and then calls
 * applyStyle. Any exception along that path is only printed, so later fields may stay null.
 * applyStyle paints the views from the HudStyle, turning its dp sizes into pixels for the stored
 * context. release drops every reference, after which applyStyle fails on the null style.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.maning.mndialoglibrary.view.MNHudCircularProgressBar;

import java.util.Objects;

public final class LoadingDialogHelper {
    /**
     * Needed by applyStyle to turn dp sizes into pixels, so it must outlive any later restyling.
     */
    public Context context;
    public HudStyle style;
    public LoadingDialog dialog;
    public RelativeLayout rootLayout;
    public RelativeLayout contentLayout;
    public TextView messageView;
    public ProgressBar progressBar;
    public MNHudCircularProgressBar circularProgress;

    public LoadingDialogHelper(Context context, HudStyle style) {
        this.context = context;
        this.style = style;
        try {
            // Inflated with a null parent, so the layout's root parameters come from the dialog's
            // content view rather than a parent.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_hud_loading_sw370, null);
            this.dialog = new LoadingDialog(context);
            dialog.setContentView(view);
            LoadingDialog createdDialog = this.dialog;
            Objects.requireNonNull(this.style);
            Objects.requireNonNull(createdDialog);
            // The cancel listener gets this helper, so it can reach these fields when the dialog
            // is cancelled.
            this.dialog.setOnCancelListener(new DialogCancelListener(this));
            this.rootLayout = view.findViewById(R.id.ll_hud_root);
            this.contentLayout = view.findViewById(R.id.rl_hud_content);
            this.messageView = view.findViewById(R.id.tv_hud_message);
            this.progressBar = view.findViewById(R.id.mn_progressbar);
            this.circularProgress = view.findViewById(R.id.mn_circular_progressbar);
            // 8 is View.GONE, so both indicators start hidden and take no layout space.
            progressBar.setVisibility(8);
            circularProgress.setVisibility(8);
            progressBar.setProgress(0);
            progressBar.setSecondaryProgress(0);
            circularProgress.setProgress(0.0f);
            // An empty message is shown until a caller sets text.
            messageView.setText("");
            applyStyle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyStyle() {
        try {
            HudStyle currentStyle = this.style;
            if (currentStyle != null) {
                Objects.requireNonNull(currentStyle);
            }
        } catch (Exception e) {
            // ignore
        }
        // Throws NullPointerException when style is null, for example after release; inside the
        // constructor that is caught and printed.
        Objects.requireNonNull(style);
        // 0 is a fully transparent color, so only the content layout's own background shows.
        rootLayout.setBackgroundColor(0);
        messageView.setTextColor(style.textColor);
        // The cast needs the content layout's background to be a GradientDrawable; otherwise a
        // ClassCastException is thrown here. The same drawable is recoloured in place.
        GradientDrawable background = (GradientDrawable) contentLayout.getBackground();
        background.setColor(style.backgroundColor);
        Objects.requireNonNull(style);
        // The stroke is given a 0 dp width together with the style's stroke color.
        background.setStroke(DimensionUtils.dpToPx(context, 0.0f), style.strokeColor);
        background.setCornerRadius(DimensionUtils.dpToPx(context, style.cornerRadius));
        contentLayout.setBackground(background);
        GradientDrawable backgroundShape = new GradientDrawable();
        backgroundShape.setColor(style.progressColor);
        backgroundShape.setCornerRadius(DimensionUtils.dpToPx(context, style.progressCornerRadius));
        GradientDrawable progressShape = new GradientDrawable();
        progressShape.setColor(style.progressColor);
        progressShape.setCornerRadius(DimensionUtils.dpToPx(context, style.progressCornerRadius));
        // Gravity 3 is LEFT and orientation 1 is horizontal, so the clip reveals the shape from
        // the left edge as the drawable's level rises.
        ClipDrawable progressDrawable = new ClipDrawable(progressShape, 3, 1);
        GradientDrawable secondaryProgressShape = new GradientDrawable();
        secondaryProgressShape.setColor(style.secondaryProgressColor);
        secondaryProgressShape.setCornerRadius(DimensionUtils.dpToPx(context, style.progressCornerRadius));
        ClipDrawable secondaryProgressDrawable = new ClipDrawable(secondaryProgressShape, 3, 1);
        Drawable[] drawables = new Drawable[]{backgroundShape, progressDrawable, secondaryProgressDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // ProgressBar finds layers by id, not by position. The progress id goes on the third
        // layer, which uses secondaryProgressColor, and secondaryProgress goes on the second,
        // which uses progressColor. Later layers draw on top.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
        // Only the height is replaced; the width and other parameters set by the layout are kept.
        params.height = DimensionUtils.dpToPx(context, style.progressBarHeight);
        progressBar.setLayoutParams(params);
        circularProgress.setBackgroundColor(style.progressColor);
        circularProgress.setColor(style.secondaryProgressColor);
        circularProgress.setProgressBarWidth(DimensionUtils.dpToPx(context, style.progressBarWidth));
        circularProgress.setBackgroundProgressBarWidth(DimensionUtils.dpToPx(context, style.backgroundProgressBarWidth));
    }

    public final void release() {
        // Drops references only; the dialog object itself is not touched by this call.
        dialog = null;
        context = null;
        style = null;
        rootLayout = null;
        contentLayout = null;
        messageView = null;
        progressBar = null;
        circularProgress = null;
    }

    /**
     * Style values with defaults read from color resources. Radii, widths and height are in dp and
     * converted when applied.
     */
    public static final class HudStyle {
        public Context context;
        public int backgroundColor;
        public int strokeColor;
        public int textColor;
        public float cornerRadius;
        public int progressColor;
        public int secondaryProgressColor;
        public float progressCornerRadius;
        public int maskColor;
        public int progressBarWidth;
        public int backgroundProgressBarWidth;
        public int progressBarHeight;
        /**
         * Left at 0 by the constructor, like any int field that is not assigned.
         */
        public int indeterminateMode;

        public HudStyle(Context context) {
            this.context = context;
            this.backgroundColor = context.getResources().getColor(R.color.default_dialog_background);
            this.strokeColor = this.context.getResources().getColor(R.color.default_dialog_stroke_color);
            this.textColor = this.context.getResources().getColor(R.color.default_text_color);
            // Default corner radii are 6 dp for the content box and 2 dp for the bar shapes.
            this.cornerRadius = 6.0f;
            this.progressColor = this.context.getResources().getColor(R.color.default_progress_color);
            this.secondaryProgressColor = this.context.getResources().getColor(R.color.default_secondary_progress_color);
            this.progressCornerRadius = 2.0f;
            this.maskColor = 0;
            // Default widths are 3 dp for the circular progress and 1 dp for its background ring;
            // the linear bar defaults to 4 dp high.
            this.progressBarWidth = 3;
            this.backgroundProgressBarWidth = 1;
            this.progressBarHeight = 4;
        }
    }
}
