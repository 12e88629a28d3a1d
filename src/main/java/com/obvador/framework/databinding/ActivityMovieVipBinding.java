/*
 * Holds the views of activity_movie_vip, found by id once when the binding is built. bind does no
 * presence check, and findViewById returns null for an id not in the layout, so such a field stays
 * null until a caller uses it.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obvador.framework.R;

/** Binds activity_movie_vip, the "my sites" screen: back, the chosen site (lySource/sourceTv), search, settings and add. */
public final class ActivityMovieVipBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * addTv, backBtn, btnSearch and settingBtn are typed as plain View, so callers can set
     * listeners on them but need a cast for anything type-specific.
     */
    public final View addTv;
    public final View backBtn;
    public final View btnSearch;
    public final LinearLayout lySource;
    public final View settingBtn;
    public final TextView sourceTv;

    private ActivityMovieVipBinding(View root) {
        // The root must be a LinearLayout or the cast throws ClassCastException.
        this.rootView = (LinearLayout) root;
        this.addTv = root.findViewById(R.id.addTv);
        this.backBtn = root.findViewById(R.id.backBtn);
        this.btnSearch = root.findViewById(R.id.btnSearch);
        this.lySource = root.findViewById(R.id.lySource);
        this.settingBtn = root.findViewById(R.id.settingBtn);
        this.sourceTv = root.findViewById(R.id.sourceTv);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMovieVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMovieVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_movie_vip, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMovieVipBinding bind(View rootView) {
        return new ActivityMovieVipBinding(rootView);
    }
}
