/*
 * Gives typed access to the views of the fragment_movie_play layout, a CoordinatorLayout that
 * holds a MetaVideoView, setting rows, lists, two switches and a nested binding built from the
 * view under vip_ly. As in the other bindings, inflate creates the layout and calls bind. bind
 * finds each id in turn and casts it, and only when all are present does it call the private
 * constructor. Many ids here match those of the detail binding, but each bind checks only its own
 * list.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;
import com.obvador.framework.player.dk.view.MetaVideoView;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Lacks the title, like, source and similarity views of the detail binding but adds currentBtn and
 * downloadedBtn, so code serving both screens can rely only on the fields both declare.
 */
public final class FragmentMoviePlayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.adView, a different id from the ad_view behind the detail binding's field of
   * the same name, so renaming one id leaves the other binding unchanged.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView currentBtn;

  @NonNull
  public final MetaVideoView detailPlayer;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final TextView downloadedBtn;

  @NonNull
  public final LinearLayout lyMediaPlayChoose;

  @NonNull
  public final LinearLayout lyResolution;

  @NonNull
  public final LinearLayout lySpeed;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final LinearLayout playSetting;

  @NonNull
  public final TextView playTips;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resolutionTv;

  @NonNull
  public final RecyclerView rvMediaUrl;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final SwitchButton switchBtn;

  /**
   * A nested binding built in bind from the vip_ly view; its inner views are reached through this
   * object.
   */
  @NonNull
  public final IncloudVipLyBinding vipLy;

  /**
   * Private and called only from bind once every argument has been found, which is why it stores
   * them without null checks.
   */
  private FragmentMoviePlayBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout adView,
      @NonNull TextView currentBtn, @NonNull MetaVideoView detailPlayer,
      @NonNull LinearLayout download, @NonNull TextView downloadedBtn,
      @NonNull LinearLayout lyMediaPlayChoose, @NonNull LinearLayout lyResolution,
      @NonNull LinearLayout lySpeed, @NonNull LinearLayout more, @NonNull LinearLayout playSetting,
      @NonNull TextView playTips, @NonNull FrameLayout playerContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView resolutionTv,
      @NonNull RecyclerView rvMediaUrl, @NonNull TextView speedTv, @NonNull SwitchButton switchBtn,
      @NonNull IncloudVipLyBinding vipLy) {
    this.rootView = rootView;
    this.adView = adView;
    this.currentBtn = currentBtn;
    this.detailPlayer = detailPlayer;
    this.download = download;
    this.downloadedBtn = downloadedBtn;
    this.lyMediaPlayChoose = lyMediaPlayChoose;
    this.lyResolution = lyResolution;
    this.lySpeed = lySpeed;
    this.more = more;
    this.playSetting = playSetting;
    this.playTips = playTips;
    this.playerContainer = playerContainer;
    this.recyclerView = recyclerView;
    this.resolutionTv = resolutionTv;
    this.rvMediaUrl = rvMediaUrl;
    this.speedTv = speedTv;
    this.switchBtn = switchBtn;
    this.vipLy = vipLy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout parameters from a parent; the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static FragmentMoviePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoviePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can derive layout parameters for the root; any
    // attachment is the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_movie_play, parent, false);
    // A null parent with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root added just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoviePlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order the fields are declared, so for a root missing several views
    // the earliest is reported; for example, without both more and play_tips, the message names
    // more.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.current_btn;
      TextView currentBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentBtn == null) {
        break missingId;
      }

      id = R.id.detail_player;
      MetaVideoView detailPlayer = (MetaVideoView) ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.download;
      LinearLayout download = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloaded_btn;
      TextView downloadedBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadedBtn == null) {
        break missingId;
      }

      id = R.id.ly_media_play_choose;
      LinearLayout lyMediaPlayChoose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyMediaPlayChoose == null) {
        break missingId;
      }

      id = R.id.ly_resolution;
      LinearLayout lyResolution = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyResolution == null) {
        break missingId;
      }

      id = R.id.ly_speed;
      LinearLayout lySpeed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySpeed == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.play_setting;
      LinearLayout playSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playSetting == null) {
        break missingId;
      }

      id = R.id.play_tips;
      TextView playTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playTips == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resolution_tv;
      TextView resolutionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resolutionTv == null) {
        break missingId;
      }

      id = R.id.rv_media_url;
      RecyclerView rvMediaUrl = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMediaUrl == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.vip_ly;
      // Fetched as a plain View because the field keeps the binding created from it, not the view.
      View vipLy = ViewBindings.findChildViewById(rootView, id);
      if (vipLy == null) {
        break missingId;
      }
      // This is the last lookup, so anything the nested bind throws happens only after every other
      // view is known to be present.
      IncloudVipLyBinding binding_vipLy = IncloudVipLyBinding.bind(vipLy);

      return new FragmentMoviePlayBinding((CoordinatorLayout) rootView, adView, currentBtn,
          detailPlayer, download, downloadedBtn, lyMediaPlayChoose, lyResolution, lySpeed, more,
          playSetting, playTips, playerContainer, recyclerView, resolutionTv, rvMediaUrl, speedTv,
          switchBtn, binding_vipLy);
    }
    // The integer id is turned into its resource name so the message reads as the view's name,
    // ending in id/switch_btn, for example, when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
