/*
 * Static helper for image views: setImageUri either cancels the view's Glide request and empties
 * it, or loads the uri center-cropped into it.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapters of the image picker's layouts.
 */
public final class BindingAdapters {
  private BindingAdapters() {
  }

  /** Loads the image at the uri into the view; a null uri clears it. */
  public static void setImageUri(ImageView view, Uri uri) {
    if (uri == null) {
      Glide.with(view).clear(view);
      view.setImageDrawable(null);
      return;
    }
    Glide.with(view).load(uri).centerCrop().into(view);
  }
}
