/*
 * Holds typed references to the views of the fragment_movie_detail layout, so callers can reach
 * them without their own id lookups. Callers either inflate the layout through one of the inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required view under the root in a fixed order and casts it to the type of the matching
 * field. Only when every lookup succeeds does it build the instance through the private
 * constructor. The first failed lookup stops the walk and is reported as a NullPointerException
 * naming that id.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvador.framework.R;
import com.obvador.framework.player.dk.view.MetaVideoView;
import com.kyleduo.switchbutton.SwitchButton;
import com.skydoves.androidveil.VeilLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, so every public field holds a view that was found and cast, and
 * none of them is null.
 */
public final class FragmentMovieDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as CoordinatorLayout because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FrameLayout adViewLy;

  @NonNull
  public final MetaVideoView detailPlayer;

  @NonNull
  public final TextView detailSourceName;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LottieAnimationView loadingMediaLy;

  @NonNull
  public final LinearLayout lyMediaPlayChoose;

  @NonNull
  public final LinearLayout lyResolution;

  @NonNull
  public final LinearLayout lySpeed;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final LinearLayout nodeLy;

  @NonNull
  public final ImageView platinumIv;

  @NonNull
  public final TextView playHelp;

  @NonNull
  public final LinearLayout playSetting;

  @NonNull
  public final TextView playTips;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView recyclerSource;

  @NonNull
  public final RecyclerView recyclerVNode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSimilarity;

  /**
   * Typed NestedScrollView here, while the home binding stores the view under the same
   * R.id.refresh_layout as a SwipeRefreshLayout; the cast in each bind fixes the type for that
   * layout.
   */
  @NonNull
  public final NestedScrollView refreshLayout;

  @NonNull
  public final TextView resolutionTv;

  @NonNull
  public final RecyclerView rvMediaUrl;

  @NonNull
  public final LinearLayout searchBtn;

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
   * Holds a nested binding rather than a view; bind builds it from the view found under
   * R.id.vip_ly, so the views inside that block are reached through this object.
   */
  @NonNull
  public final IncloudVipLyBinding vipLy;

  @NonNull
  public final LinearLayout vnodeLy;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, which is why the
   * arguments are stored without checks.
   */
  private FragmentMovieDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adView, @NonNull FrameLayout adViewLy,
      @NonNull MetaVideoView detailPlayer, @NonNull TextView detailSourceName,
      @NonNull TextView detailTitle, @NonNull LinearLayout download, @NonNull TextView feedback,
      @NonNull LinearLayout like, @NonNull ImageView likeIcon,
      @NonNull LottieAnimationView loadingMediaLy, @NonNull LinearLayout lyMediaPlayChoose,
      @NonNull LinearLayout lyResolution, @NonNull LinearLayout lySpeed, @NonNull LinearLayout more,
      @NonNull LinearLayout nodeLy, @NonNull ImageView platinumIv, @NonNull TextView playHelp,
      @NonNull LinearLayout playSetting, @NonNull TextView playTips,
      @NonNull FrameLayout playerContainer, @NonNull RecyclerView recyclerSource,
      @NonNull RecyclerView recyclerVNode, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewSimilarity, @NonNull NestedScrollView refreshLayout,
      @NonNull TextView resolutionTv, @NonNull RecyclerView rvMediaUrl,
      @NonNull LinearLayout searchBtn, @NonNull SwitchButton seriesSwitchBtn,
      @NonNull TextView speedTv, @NonNull TextView summaryTitle, @NonNull SwitchButton switchBtn,
      @NonNull TextView title1Tv, @NonNull TextView title2Tv, @NonNull VeilLayout veilLayout,
      @NonNull IncloudVipLyBinding vipLy, @NonNull LinearLayout vnodeLy) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewLy = adViewLy;
    this.detailPlayer = detailPlayer;
    this.detailSourceName = detailSourceName;
    this.detailTitle = detailTitle;
    this.download = download;
    this.feedback = feedback;
    this.like = like;
    this.likeIcon = likeIcon;
    this.loadingMediaLy = loadingMediaLy;
    this.lyMediaPlayChoose = lyMediaPlayChoose;
    this.lyResolution = lyResolution;
    this.lySpeed = lySpeed;
    this.more = more;
    this.nodeLy = nodeLy;
    this.platinumIv = platinumIv;
    this.playHelp = playHelp;
    this.playSetting = playSetting;
    this.playTips = playTips;
    this.playerContainer = playerContainer;
    this.recyclerSource = recyclerSource;
    this.recyclerVNode = recyclerVNode;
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
    this.vnodeLy = vnodeLy;
  }

  /**
   * Returns the same view that was passed to bind, which after inflate is the freshly inflated
   * root; it is in a parent only if inflate was asked to attach it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root is created without layout parameters from any parent
   * and stays detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can build layout parameters for the
    // root from it without adding the root; the add happens below, only on request.
    View root = inflater.inflate(R.layout.fragment_movie_detail, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // may already sit in parent.
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds these ids, not only on one from inflate. The ids are
   * checked in the order below, so when several are missing only the first is reported; for
   * example, if both download and feedback are absent, the message names download.
   */
  @NonNull
  public static FragmentMovieDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The only return sits at the end of this block, so control reaches the code after the block
    // only through a break, that is, only on failure.
    missingId: {
      // id is set before each lookup, not after, so on a break it still holds the id that failed.
      id = R.id.ad_view;
      // A view found under this id but of another type raises ClassCastException here instead of
      // the missing-view error; the same holds for every cast below.
      FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_view_ly;
      FrameLayout adViewLy = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adViewLy == null) {
        break missingId;
      }

      id = R.id.detail_player;
      MetaVideoView detailPlayer = (MetaVideoView) ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.detail_source_name;
      TextView detailSourceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailSourceName == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.download;
      LinearLayout download = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.like;
      LinearLayout like = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.loading_media_ly;
      LottieAnimationView loadingMediaLy = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingMediaLy == null) {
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

      id = R.id.node_ly;
      LinearLayout nodeLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nodeLy == null) {
        break missingId;
      }

      id = R.id.platinum_iv;
      ImageView platinumIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (platinumIv == null) {
        break missingId;
      }

      id = R.id.play_help;
      TextView playHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playHelp == null) {
        break missingId;
      }

      // This id is taken through R.id like the others. If the resource ids are
      // regenerated, this value follows them.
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

      id = R.id.recycler_source;
      RecyclerView recyclerSource = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSource == null) {
        break missingId;
      }

      id = R.id.recycler_v_node;
      RecyclerView recyclerVNode = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerVNode == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_similarity;
      RecyclerView recyclerViewSimilarity = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSimilarity == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      NestedScrollView refreshLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.search_btn;
      LinearLayout searchBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.series_switch_btn;
      SwitchButton seriesSwitchBtn = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (seriesSwitchBtn == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title1_tv;
      TextView title1Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title2_tv;
      TextView title2Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.veil_layout;
      VeilLayout veilLayout = (VeilLayout) ViewBindings.findChildViewById(rootView, id);
      if (veilLayout == null) {
        break missingId;
      }

      id = R.id.vip_ly;
      // Fetched as a plain View because the field keeps the binding built from it, not the view
      // itself.
      View vipLy = ViewBindings.findChildViewById(rootView, id);
      if (vipLy == null) {
        break missingId;
      }
      // The nested bind runs only once the vip_ly view exists, and before vnode_ly is checked; any
      // exception it throws leaves this method directly rather than through the missing-id path
      // below.
      IncloudVipLyBinding binding_vipLy = IncloudVipLyBinding.bind(vipLy);

      id = R.id.vnode_ly;
      LinearLayout vnodeLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vnodeLy == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a root that is not a
      // CoordinatorLayout fails with ClassCastException even when every id is present.
      return new FragmentMovieDetailBinding((CoordinatorLayout) rootView, adView, adViewLy,
          detailPlayer, detailSourceName, detailTitle, download, feedback, like, likeIcon,
          loadingMediaLy, lyMediaPlayChoose, lyResolution, lySpeed, more, nodeLy, platinumIv,
          playHelp, playSetting, playTips, playerContainer, recyclerSource, recyclerVNode,
          recyclerView, recyclerViewSimilarity, refreshLayout, resolutionTv, rvMediaUrl, searchBtn,
          seriesSwitchBtn, speedTv, summaryTitle, switchBtn, title1Tv, title2Tv, veilLayout,
          binding_vipLy, vnodeLy);
    }
    // getResourceName turns the int id into its full name of the form package:type/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view gives the same exception type, so the message text is the only way to
    // tell which id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
