/*
 * View binding for the welcome layout. inflate turns the layout into views, and bind looks up
 * eight required child views by id and wraps them with the FrameLayout root. bind stops at the
 * first id it cannot find and throws a NullPointerException naming that id, so a binding is only
 * ever built with every field non-null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obvador.anime.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final ImageView adView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView countTime;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final LinearLayout ly01;

    @NonNull
    public final FrameLayout lyAd;

    @NonNull
    public final TextView version;

    private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull TextView adTitle,
            @NonNull ImageView adView, @NonNull LottieAnimationView animationView,
            @NonNull TextView countTime, @NonNull ImageView logo,
            @NonNull LinearLayout ly01, @NonNull FrameLayout lyAd, @NonNull TextView version) {
        this.rootView = rootView;
        this.adTitle = adTitle;
        this.adView = adView;
        this.animationView = animationView;
        this.countTime = countTime;
        this.logo = logo;
        this.ly01 = ly01;
        this.lyAd = lyAd;
        this.version = version;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the inflated view itself as
        // the returned root. Passing attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the missing
        // view's id, and the remaining lookups are skipped. For example, a layout without
        // R.id.count_time leaves id equal to that id.
        missingId: {
            id = R.id.ad_title;
            // findChildViewById searches the views below rootView, not rootView itself.
            TextView adTitle = ViewBindings.findChildViewById(rootView, id);
            if (adTitle == null) {
                break missingId;
            }

            id = R.id.ad_view;
            ImageView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.count_time;
            TextView countTime = ViewBindings.findChildViewById(rootView, id);
            if (countTime == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.ly_01;
            LinearLayout ly01 = ViewBindings.findChildViewById(rootView, id);
            if (ly01 == null) {
                break missingId;
            }

            id = R.id.ly_ad;
            FrameLayout lyAd = ViewBindings.findChildViewById(rootView, id);
            if (lyAd == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new ActivityWelcomeBinding((FrameLayout) rootView, adTitle, adView,
                    animationView, countTime, logo, ly01, lyAd, version);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
