/*
 * Binds the fragment_mine layout, whose root is a LinearLayout, to seventeen typed final fields
 * covering image, text, button, layout and progress views and two RecyclerViews. inflate creates
 * the view tree and passes its root to bind. bind finds each child by id in declaration order and
 * stops at the first absent one to report its resource name; otherwise it hands all the views to
 * the private constructor. Instances keep these references fixed for their whole life and hold no
 * other state.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;
import com.obvador.framework.widget.edittext.RiseNumberTextView;
import com.obvador.framework.widget.progressbar.ArcProgress;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final Button clearAllTv;

  @NonNull
  public final RiseNumberTextView coinTv;

  @NonNull
  public final Button help;

  @NonNull
  public final TextView invTitle;

  /**
   * itemList and recyclerView are two separate lists, found under the distinct ids item_list and
   * recycler_view.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView lastTitle;

  @NonNull
  public final LinearLayout lyLastVideo;

  @NonNull
  public final RelativeLayout lyUser;

  @NonNull
  public final FrameLayout lyVipPlan;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ArcProgress progressInv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tabLy;

  /**
   * vipLayout and vipLy are two different LinearLayouts, found under the ids vipLayout and vip_ly.
   * The same id names appear in the live-detail binding, but each binding resolves them only
   * within its own root.
   */
  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final LinearLayout vipLy;

  @NonNull
  public final TextView vipTimeTv;

  /**
   * This is private and is reached only from bind, once every lookup is non-null. Its parameter
   * order mirrors the field order and the lookup order, and these must stay in step if a view is
   * added.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull Button clearAllTv, @NonNull RiseNumberTextView coinTv, @NonNull Button help,
      @NonNull TextView invTitle, @NonNull RecyclerView itemList, @NonNull TextView lastTitle,
      @NonNull LinearLayout lyLastVideo, @NonNull RelativeLayout lyUser,
      @NonNull FrameLayout lyVipPlan, @NonNull TextView nameTv, @NonNull ArcProgress progressInv,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout tabLy,
      @NonNull LinearLayout vipLayout, @NonNull LinearLayout vipLy, @NonNull TextView vipTimeTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.clearAllTv = clearAllTv;
    this.coinTv = coinTv;
    this.help = help;
    this.invTitle = invTitle;
    this.itemList = itemList;
    this.lastTitle = lastTitle;
    this.lyLastVideo = lyLastVideo;
    this.lyUser = lyUser;
    this.lyVipPlan = lyVipPlan;
    this.nameTv = nameTv;
    this.progressInv = progressInv;
    this.recyclerView = recyclerView;
    this.tabLy = tabLy;
    this.vipLayout = vipLayout;
    this.vipLy = vipLy;
    this.vipTimeTv = vipTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which is
    // the view bind needs. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // For example, if avatar_iv through help resolve but inv_title does not, id is
      // R.id.inv_title on leaving the block and the message names it. The lookups from item_list
      // onward never run.
      id = R.id.avatar_iv;
      ImageView avatarIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.clear_all_tv;
      Button clearAllTv = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearAllTv == null) {
        break missingId;
      }

      id = R.id.coin_tv;
      RiseNumberTextView coinTv = (RiseNumberTextView) ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.help;
      Button help = (Button) ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.inv_title;
      TextView invTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invTitle == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.last_title;
      TextView lastTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastTitle == null) {
        break missingId;
      }

      id = R.id.ly_last_video;
      LinearLayout lyLastVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyLastVideo == null) {
        break missingId;
      }

      id = R.id.ly_user;
      RelativeLayout lyUser = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyUser == null) {
        break missingId;
      }

      id = R.id.ly_vip_plan;
      FrameLayout lyVipPlan = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyVipPlan == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progress_inv;
      ArcProgress progressInv = (ArcProgress) ViewBindings.findChildViewById(rootView, id);
      if (progressInv == null) {
        break missingId;
      }

      // recycler_view is the same id constant that the magic-indicator list binding uses.
      // findChildViewById searches only under this root, so the two lookups never collide.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_ly;
      LinearLayout tabLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLy == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      LinearLayout vipLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_ly;
      LinearLayout vipLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipLy == null) {
        break missingId;
      }

      id = R.id.vip_time_tv;
      TextView vipTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipTimeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seventeen lookups, so a wrong root
      // type surfaces as ClassCastException at this line.
      return new FragmentMineBinding((LinearLayout) rootView, avatarIv, clearAllTv, coinTv, help,
          invTitle, itemList, lastTitle, lyLastVideo, lyUser, lyVipPlan, nameTv, progressInv,
          recyclerView, tabLy, vipLayout, vipLy, vipTimeTv);
    }
    // getResourceName gives the id's full package:type/entry name for the message. The exception
    // is a NullPointerException that names whichever id was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
