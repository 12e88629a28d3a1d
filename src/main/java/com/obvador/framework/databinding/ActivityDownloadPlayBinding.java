/*
 * View binding for the download playback screen. A CoordinatorLayout root holds a toolbar and its
 * title, the MetaVideoView player, several text views, a speed row, a change_player_core text view
 * and a recycler view. bind resolves the nine children in one fixed chain of lookups and returns
 * the binding only when all of them are found. The first missing child throws with its resource
 * name, and the later ones are not checked. inflate always inflates detached and attaches by hand
 * when asked, so bind always receives the layout root.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;
import com.obvador.framework.player.dk.view.MetaVideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDownloadPlayBinding implements ViewBinding {
    public final TextView changePlayerCore;
    public final MetaVideoView detailPlayer;
    public final TextView detailTitle;
    public final LinearLayout lySpeed;
    /**
     * Private; callers reach it through getRoot(), which narrows the return type to
     * CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView speedTv;
    public final TextView title1Tv;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    /**
     * Private, so bind is the only way to build one, and every field is non-null once built.
     */
    private ActivityDownloadPlayBinding(CoordinatorLayout rootView, TextView changePlayerCore, MetaVideoView detailPlayer, TextView detailTitle, LinearLayout lySpeed, RecyclerView recyclerView, TextView speedTv, TextView title1Tv, Toolbar toolbar, TextView toolbarTitle) {
        this.rootView = rootView;
        this.changePlayerCore = changePlayerCore;
        this.detailPlayer = detailPlayer;
        this.detailTitle = detailTitle;
        this.lySpeed = lySpeed;
        this.recyclerView = recyclerView;
        this.speedTv = speedTv;
        this.title1Tv = title1Tv;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookup order, which decides the ID an error names: change_player_core, detail_player,
     * detail_title, ly_speed, recycler_view, speed_tv, title1_tv, toolbar, toolbar_title. Each
     * cast is unchecked, so a child with the right ID but the wrong type throws ClassCastException
     * instead.
     */
    public static ActivityDownloadPlayBinding bind(View rootView) {
        TextView changePlayerCore = (TextView) ViewBindings.findChildViewById(rootView, R.id.change_player_core);
        if (changePlayerCore != null) {
            // Cast to the project's MetaVideoView, so the layout must declare that class or a
            // subclass under detail_player.
            MetaVideoView detailPlayer = (MetaVideoView) ViewBindings.findChildViewById(rootView, R.id.detail_player);
            if (detailPlayer != null) {
                TextView detailTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.detail_title);
                if (detailTitle != null) {
                    LinearLayout lySpeed = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ly_speed);
                    if (lySpeed != null) {
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                        if (recyclerView != null) {
                            TextView speedTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.speed_tv);
                            if (speedTv != null) {
                                TextView title1Tv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title1_tv);
                                if (title1Tv != null) {
                                    // This is the androidx appcompat Toolbar, not the platform
                                    // one, and the layout must use the matching class.
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                        TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
                                        if (toolbarTitle != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // root cast to CoordinatorLayout is unchecked.
                                            return new ActivityDownloadPlayBinding((CoordinatorLayout) rootView, changePlayerCore, detailPlayer, detailTitle, lySpeed, recyclerView, speedTv, title1Tv, toolbar, toolbarTitle);
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar_title)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title1_tv)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.speed_tv)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ly_speed)));
                }
                // Example: if both detail_title and toolbar are missing, only detail_title is
                // reported, because its check comes earlier in the chain.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.detail_title)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.detail_player)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.change_player_core)));
    }

    /**
     * Without a parent, the root's layout parameters are not resolved against any container.
     */
    public static ActivityDownloadPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDownloadPlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the CoordinatorLayout root that bind casts;
        // the caller's attach flag is applied afterward.
        View root = inflater.inflate(R.layout.activity_download_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
