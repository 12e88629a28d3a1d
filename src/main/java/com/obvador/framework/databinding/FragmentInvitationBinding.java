/*
 * Binds the fragment_invitation layout to an immutable object holding its LinearLayoutCompat root
 * and twelve required children. Among them are a Button, a ReferInputEditText, a TimeLineStepView,
 * two LinearLayouts, an ImageView and several TextViews. Both inflate overloads inflate the layout
 * detached and pass the root to bind. bind looks up each child by ID in order and either builds
 * the binding or throws naming the first missing ID. A view of the wrong type under a listed ID
 * fails with ClassCastException instead.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obvador.framework.R;
import com.obvador.framework.widget.edittext.ReferInputEditText;
import com.joketng.timelinestepview.view.TimeLineStepView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnGetCode;

  /**
   * Typed as TextView, so the layout only needs a TextView or subclass under btn_share for bind's
   * cast to succeed.
   */
  @NonNull
  public final TextView btnShare;

  @NonNull
  public final LinearLayout codeRedeemLy;

  @NonNull
  public final ImageView copy;

  /**
   * A ReferInputEditText from this framework's widget package; the view under edt_code must be
   * that class or a subclass.
   */
  @NonNull
  public final ReferInputEditText edtCode;

  @NonNull
  public final TextView invitationTv;

  /** The invite hint shown while the invite code is not active. */
  @NonNull
  public final TextView ivBackground;

  @NonNull
  public final LinearLayout myReferCodeLy;

  @NonNull
  public final TextView rlTopTv;

  /**
   * A TimeLineStepView; the view under rv_vertical must be that class, or bind's cast throws
   * ClassCastException.
   */
  @NonNull
  public final TimeLineStepView rvVertical;

  @NonNull
  public final TextView totalVip;

  @NonNull
  public final TextView vipTimeLine;

  /**
   * Private; bind is the only caller and passes only views it has already null-checked.
   */
  private FragmentInvitationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnGetCode, @NonNull TextView btnShare, @NonNull LinearLayout codeRedeemLy,
      @NonNull ImageView copy, @NonNull ReferInputEditText edtCode, @NonNull TextView invitationTv,
      @NonNull TextView ivBackground, @NonNull LinearLayout myReferCodeLy, @NonNull TextView rlTopTv,
      @NonNull TimeLineStepView rvVertical, @NonNull TextView totalVip,
      @NonNull TextView vipTimeLine) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnShare = btnShare;
    this.codeRedeemLy = codeRedeemLy;
    this.copy = copy;
    this.edtCode = edtCode;
    this.invitationTv = invitationTv;
    this.ivBackground = ivBackground;
    this.myReferCodeLy = myReferCodeLy;
    this.rlTopTv = rlTopTv;
    this.rvVertical = rvVertical;
    this.totalVip = totalVip;
    this.vipTimeLine = vipTimeLine;
  }

  /**
   * Returns the root as LinearLayoutCompat, the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout root instead of parent; that root is
    // what bind must search.
    View root = inflater.inflate(R.layout.fragment_invitation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that could not be
    // found.
    int id;
    // The search stops at the first null. For example, if btn_get_code and btn_share are found but
    // code_redeem_ly is not, id equals R.id.code_redeem_ly and copy through vip_time_line are
    // never searched.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.code_redeem_ly;
      LinearLayout codeRedeemLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeRedeemLy == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.edt_code;
      // If edt_code holds a plain EditText rather than a ReferInputEditText, this cast throws
      // ClassCastException before the null check runs.
      ReferInputEditText edtCode = (ReferInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.invitation_tv;
      TextView invitationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invitationTv == null) {
        break missingId;
      }

      id = R.id.iv_background;
      TextView ivBackground = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.my_refer_code_ly;
      LinearLayout myReferCodeLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (myReferCodeLy == null) {
        break missingId;
      }

      id = R.id.rl_top_tv;
      TextView rlTopTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rlTopTv == null) {
        break missingId;
      }

      id = R.id.rv_vertical;
      // Same rule as edt_code: a view under rv_vertical that is not a TimeLineStepView fails here
      // with ClassCastException.
      TimeLineStepView rvVertical = (TimeLineStepView) ViewBindings.findChildViewById(rootView, id);
      if (rvVertical == null) {
        break missingId;
      }

      id = R.id.total_vip;
      TextView totalVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalVip == null) {
        break missingId;
      }

      id = R.id.vip_time_line;
      TextView vipTimeLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipTimeLine == null) {
        break missingId;
      }

      // Reached only after all twelve children were found. The root must be a LinearLayoutCompat
      // or the cast throws.
      return new FragmentInvitationBinding((LinearLayoutCompat) rootView, btnGetCode, btnShare,
          codeRedeemLy, copy, edtCode, invitationTv, ivBackground, myReferCodeLy, rlTopTv, rvVertical, totalVip,
          vipTimeLine);
    }
    // getResourceName expands the ID left in id into its resource name. The code_redeem_ly example
    // yields a message ending in id/code_redeem_ly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
