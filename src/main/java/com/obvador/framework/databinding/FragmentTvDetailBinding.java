/*
 * Wraps the views of the fragment_tv_detail layout so callers reach each required child through a
 * typed final field instead of repeated lookups. Callers either use inflate, which builds the
 * layout from resources and hands the new root to bind, or call bind directly on an already
 * inflated root. bind looks up 27 required children in a fixed order, builds the nested
 * IncloudVipLyBinding from the included vip_ly view, and only then runs the constructor, so an
 * instance exists only when every child was found. The instance holds no other state, and getRoot
 * returns the CoordinatorLayout that all the fields sit under.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvador.framework.R;
import com.obvador.framework.player.dk.view.MetaVideoView;
import com.kyleduo.switchbutton.SwitchButton;
import com.skydoves.androidveil.VeilLayout;

/**
 * Instances do not change after construction: every field is final and is set once by the private
 * constructor, which in this class is called only from bind.
 */
@SuppressWarnings("all")
public final class FragmentTvDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; callers reach it only through getRoot,
   * which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MetaVideoView detailPlayer;

  @NonNull
  public final TextView detailSourceName;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView like;

  @NonNull
  public final LinearLayout lyMediaPlayChoose;

  @NonNull
  public final LinearLayout lyResolution;

  @NonNull
  public final LinearLayout lySpeed;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout nodeLy;

  @NonNull
  public final ImageView platinumIv;

  @NonNull
  public final TextView playTips;

  @NonNull
  public final RecyclerView recyclerSource;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSimilarity;

  /**
   * Typed as NestedScrollView, so bind casts whatever view carries the refreshLayout id to this
   * type; a different widget under that id fails there with ClassCastException.
   */
  @NonNull
  public final NestedScrollView refreshLayout;

  @NonNull
  public final TextView resolutionTv;

  @NonNull
  public final RecyclerView rvMediaUrl;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final SwitchButton seriesSwitchBtn;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final VeilLayout veilLayout;

  /**
   * A nested binding rather than a view: it wraps the included vip_ly subtree, so the children of
   * that subtree are reached through this object's own fields.
   */
  @NonNull
  public final IncloudVipLyBinding vipLy;

  /**
   * Private so an instance can only come from bind, which has already checked that none of these
   * arguments is null; the constructor itself does no checks and only stores them.
   */
  private FragmentTvDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MetaVideoView detailPlayer, @NonNull TextView detailSourceName,
      @NonNull TextView detailTitle, @NonNull TextView download, @NonNull TextView like,
      @NonNull LinearLayout lyMediaPlayChoose, @NonNull LinearLayout lyResolution,
      @NonNull LinearLayout lySpeed, @NonNull TextView more, @NonNull LinearLayout nodeLy,
      @NonNull ImageView platinumIv, @NonNull TextView playTips,
      @NonNull RecyclerView recyclerSource, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewSimilarity, @NonNull NestedScrollView refreshLayout,
      @NonNull TextView resolutionTv, @NonNull RecyclerView rvMediaUrl,
      @NonNull TextView searchBtn, @NonNull SwitchButton seriesSwitchBtn,
      @NonNull TextView speedTv, @NonNull TextView summaryTitle, @NonNull SwitchButton switchBtn,
      @NonNull TextView title1Tv, @NonNull TextView title2Tv, @NonNull VeilLayout veilLayout,
      @NonNull IncloudVipLyBinding vipLy) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.detailSourceName = detailSourceName;
    this.detailTitle = detailTitle;
    this.download = download;
    this.like = like;
    this.lyMediaPlayChoose = lyMediaPlayChoose;
    this.lyResolution = lyResolution;
    this.lySpeed = lySpeed;
    this.more = more;
    this.nodeLy = nodeLy;
    this.platinumIv = platinumIv;
    this.playTips = playTips;
    this.recyclerSource = recyclerSource;
    this.recyclerView = recyclerView;
    this.recyclerViewSimilarity = recyclerViewSimilarity;
    this.refreshLayout = refreshLayout;
    this.resolutionTv = resolutionTv;
    this.rvMediaUrl = rvMediaUrl;
    this.searchBtn = searchBtn;
    this.seriesSwitchBtn = seriesSwitchBtn;
    this.speedTv = speedTv;
    this.summaryTitle = summaryTitle;
    this.switchBtn = switchBtn;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
    this.veilLayout = veilLayout;
    this.vipLy = vipLy;
  }

  /**
   * Returns the root that bind received, already narrowed to CoordinatorLayout by the cast there,
   * and the same object on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentTvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent without attaching it; attaching is left to addView below, so the root is added
    // once at most.
    View root = inflater.inflate(R.layout.fragment_tv_detail, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root was already added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any root whose children carry the required ids, including a view inflated elsewhere,
   * as long as that root is a CoordinatorLayout; otherwise the cast at the return throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentTvDetailBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // The block ends in a return, so leaving it by falling through is impossible; the code after
    // it runs only after a break, which makes it the failure path.
    missingId: {
      // Each step sets id before searching so that, on break, id names the view that was not
      // found. Example: if the first four views exist and like is absent, the break at the fifth
      // check leaves id equal to R.id.like and the remaining 22 lookups never run.
      id = R.id.detail_player;
      MetaVideoView detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.detail_source_name;
      TextView detailSourceName = ViewBindings.findChildViewById(rootView, id);
      if (detailSourceName == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.ly_media_play_choose;
      LinearLayout lyMediaPlayChoose = ViewBindings.findChildViewById(rootView, id);
      if (lyMediaPlayChoose == null) {
        break missingId;
      }

      id = R.id.ly_resolution;
      LinearLayout lyResolution = ViewBindings.findChildViewById(rootView, id);
      if (lyResolution == null) {
        break missingId;
      }

      id = R.id.ly_speed;
      LinearLayout lySpeed = ViewBindings.findChildViewById(rootView, id);
      if (lySpeed == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.node_ly;
      LinearLayout nodeLy = ViewBindings.findChildViewById(rootView, id);
      if (nodeLy == null) {
        break missingId;
      }

      id = R.id.platinum_iv;
      ImageView platinumIv = ViewBindings.findChildViewById(rootView, id);
      if (platinumIv == null) {
        break missingId;
      }

      id = R.id.play_tips;
      TextView playTips = ViewBindings.findChildViewById(rootView, id);
      if (playTips == null) {
        break missingId;
      }

      id = R.id.recycler_source;
      RecyclerView recyclerSource = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSource == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_similarity;
      RecyclerView recyclerViewSimilarity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSimilarity == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      NestedScrollView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.resolution_tv;
      TextView resolutionTv = ViewBindings.findChildViewById(rootView, id);
      if (resolutionTv == null) {
        break missingId;
      }

      id = R.id.rv_media_url;
      RecyclerView rvMediaUrl = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaUrl == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.series_switch_btn;
      SwitchButton seriesSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (seriesSwitchBtn == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title1_tv;
      TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title2_tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.veil_layout;
      VeilLayout veilLayout = ViewBindings.findChildViewById(rootView, id);
      if (veilLayout == null) {
        break missingId;
      }

      id = R.id.vip_ly;
      // Looked up as a plain View because this included subtree is stored through its own binding
      // class below rather than as a view.
      View vipLy = ViewBindings.findChildViewById(rootView, id);
      if (vipLy == null) {
        break missingId;
      }
      // Runs only after all 27 lookups here succeeded; the lookups inside the included subtree are
      // done by IncloudVipLyBinding.bind.
      IncloudVipLyBinding binding_vipLy = IncloudVipLyBinding.bind(vipLy);

      // The cast assumes the layout's root is a CoordinatorLayout; the arguments follow the
      // constructor's parameter order.
      return new FragmentTvDetailBinding((CoordinatorLayout) rootView, detailPlayer,
          detailSourceName, detailTitle, download, like, lyMediaPlayChoose, lyResolution, lySpeed,
          more, nodeLy, platinumIv, playTips, recyclerSource, recyclerView, recyclerViewSimilarity,
          refreshLayout, resolutionTv, rvMediaUrl, searchBtn, seriesSwitchBtn, speedTv,
          summaryTitle, switchBtn, title1Tv, title2Tv, veilLayout, binding_vipLy);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, so the
    // message names the missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended to a fixed prefix; only the
    // first missing view in lookup order is ever reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
