/*
 * Builds TextViews in code. Each gets a tag, wrap-content size, a bottom margin given in dp and
 * converted to pixels, a text appearance, a color and its text. setLayoutSize reuses the view's
 * layout params when present, or a TableRow default as template, and copies them into LinearLayout
 * params.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

public final class TextViewFactory {
  public static TextView createTextView (Context context, String text, int style, int textColor, float bottomMargin, String tag) {
    TextView view = new TextView (context);
    view.setTag (tag);
    // Runs first so params exist before they are copied into margin params below.
    setLayoutSize (
        view,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    );

    ViewGroup.LayoutParams params = view.getLayoutParams ();
    // Copying from the existing params keeps the width and height just set.
    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams (
        params != null ? params : new TableRow.LayoutParams ());
    // Truncates to whole pixels: 3 dp at density 1.5 gives 4.5, stored as 4.
    layoutParams.bottomMargin = (int)TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, bottomMargin, view.getResources ().getDisplayMetrics ());
    view.setLayoutParams (layoutParams);
    view.setTextAppearance (context, style);
    view.setTextColor (textColor);
    view.setText (text);
    return view;
  }

  public static TextView createSmallTextView (Context context, String text, String tag) {
    int smallText = android.R.style.TextAppearance_Small;
    // Opaque grey text with no bottom margin.
    return createTextView (context, text, smallText, 0xff73767b, 0, tag);
  }

  /**
   * The order is height then width; callers here pass WRAP_CONTENT for both, so swapping them has
   * no effect.
   */
  public static void setLayoutSize (View view, int height, int width) {
    ViewGroup.LayoutParams params = view.getLayoutParams ();
    if (params == null) params = new TableRow.LayoutParams ();

    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams (params);
    linearLayoutParams.height = height;
    linearLayoutParams.width = width;
    view.setLayoutParams (linearLayoutParams);
  }
}
