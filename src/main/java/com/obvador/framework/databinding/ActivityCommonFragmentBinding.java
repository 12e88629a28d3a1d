/*
 * View binding for the fragment-hosting layout, a FrameLayout root with two FrameLayout children,
 * ad and container. The ad ID and the layout come from the app's R class. The container ID and its
 * error message come from the imported web library's R class, which is what plain R means in this
 * file.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.just.agentweb.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommonFragmentBinding implements ViewBinding {
    public final FrameLayout ad;
    public final FrameLayout container;
    private final FrameLayout rootView;

    private ActivityCommonFragmentBinding(FrameLayout rootView, FrameLayout ad, FrameLayout container) {
        this.rootView = rootView;
        this.ad = ad;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCommonFragmentBinding bind(View rootView) {
        FrameLayout ad = (FrameLayout) ViewBindings.findChildViewById(rootView, com.obvador.framework.R.id.ad);
        if (ad != null) {
            // Resolved through the imported library R, so the layout must use that container ID
            // rather than one of the app's own.
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container != null) {
                return new ActivityCommonFragmentBinding((FrameLayout) rootView, ad, container);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.container)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.obvador.framework.R.id.ad)));
    }

    public static ActivityCommonFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The app's R has to be written out in full here, since plain R refers to the imported
        // library class.
        View root = inflater.inflate(com.obvador.framework.R.layout.activity_common_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
