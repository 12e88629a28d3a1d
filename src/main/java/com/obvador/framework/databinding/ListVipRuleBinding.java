/*
 * Wraps the list_vip_rule layout, whose root is a CardView, so callers reach its info, title and
 * value texts and its coin image through fields instead of id lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind can also wrap a tree that was inflated elsewhere.
 * It finds each child by id in a fixed order and only then builds the instance through the private
 * constructor, so a missing child makes it throw instead of returning a partly filled binding.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.youth.banner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListVipRuleBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed from View to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView info;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot refer to the
   * same CardView.
   */
  @NonNull
  public final CardView itemLy;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ListVipRuleBinding(@NonNull CardView rootView, @NonNull TextView info,
      @NonNull CardView itemLy, @NonNull ImageView ivCoin, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.info = info;
    this.itemLy = itemLy;
    this.ivCoin = ivCoin;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVipRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVipRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching layout params. Attaching is
    // done by hand on the next line, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_vip_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVipRuleBinding bind(@NonNull View rootView) {
    int missingId;
    // Each failed lookup stores its id and breaks out of this labeled block to the error path
    // below. A run with every view found returns inside the block and never reaches that path.
    missingId: {
      final int id_info = R.id.info;

      final TextView info;

      info = (TextView) ViewBindings.findChildViewById(rootView, id_info);
      if (info == null) {
        missingId = R.id.info;

        break missingId;
      }
      // The cast runs after the info check, so a root that is not a CardView fails with
      // ClassCastException only once info has been found.
      final CardView itemLy = (CardView) rootView;

      final int id_iv_coin = R.id.iv_coin;

      final ImageView ivCoin;

      ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id_iv_coin);
      if (ivCoin == null) {
        missingId = id_iv_coin;

        break missingId;
      }
      final int id_title = R.id.title;

      final TextView title;

      title = (TextView) ViewBindings.findChildViewById(rootView, id_title);
      if (title == null) {
        missingId = R.id.title;

        break missingId;
      }
      final int id_value = R.id.value;

      final TextView value;

      value = (TextView) ViewBindings.findChildViewById(rootView, id_value);
      if (value == null) {
        missingId = id_value;

        break missingId;
      }
      return new ListVipRuleBinding((CardView) rootView, info, itemLy, ivCoin, title, value);
    }
    // Only the first missing id in lookup order is reported: with both iv_coin and title absent,
    // the message names iv_coin.
    final String resourceName = rootView.getResources().getResourceName(missingId);

    final String message = "Missing required view with ID: ".concat(resourceName);

    throw new NullPointerException(message);
  }
}
