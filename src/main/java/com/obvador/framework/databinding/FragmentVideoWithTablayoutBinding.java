/*
 * Wraps the fragment_video_with_tablayout layout, exposing a menu button, a MagicIndicator and a
 * ViewPager2 under a LinearLayout root. inflate builds the layout and hands the root to bind,
 * which looks up the three children in order and throws on the first missing one, so a returned
 * instance always has all three.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvador.framework.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("all")
public final class FragmentVideoWithTablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cateMenu;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private FragmentVideoWithTablayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cateMenu, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cateMenu = cateMenu;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoWithTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoWithTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // then attaches it if asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_video_with_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoWithTablayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // On a break, id still holds the id of the view that was not found; for example, if
      // magic_indicator is missing, id is R.id.magic_indicator and view_pager is never searched.
      id = R.id.cate_menu;
      ImageButton cateMenu = ViewBindings.findChildViewById(rootView, id);
      if (cateMenu == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FragmentVideoWithTablayoutBinding((LinearLayout) rootView, cateMenu,
          magicIndicator, viewPager);
    }
    // The resource name of the missing id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
