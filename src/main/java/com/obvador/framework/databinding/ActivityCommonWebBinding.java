/*
 * View binding for the web container layout, whose root FrameLayout is itself the container. bind
 * does no child lookup, only a null check, so it never reports a missing ID.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvador.framework.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ActivityCommonWebBinding implements ViewBinding {
    /**
     * Same object as rootView, exposed under the name the callers use for the container.
     */
    public final FrameLayout containerFramelayout;
    private final FrameLayout rootView;

    private ActivityCommonWebBinding(FrameLayout rootView, FrameLayout containerFramelayout) {
        this.rootView = rootView;
        this.containerFramelayout = containerFramelayout;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCommonWebBinding bind(View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView.
        Objects.requireNonNull(rootView, "rootView");
        // A root of another view type fails here with ClassCastException.
        FrameLayout containerFramelayout = (FrameLayout) rootView;
        return new ActivityCommonWebBinding((FrameLayout) rootView, containerFramelayout);
    }

    public static ActivityCommonWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_common_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
