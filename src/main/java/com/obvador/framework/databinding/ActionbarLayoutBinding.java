/*
 * View binding for the action bar layout, a LinearLayout root holding one TextView. inflate always
 * inflates detached and adds the root to the parent itself when asked. bind then finds the text
 * view by ID and fails at once if it is absent.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionbarLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView mytext;

    private ActionbarLayoutBinding(LinearLayout rootView, TextView mytext) {
        this.rootView = rootView;
        this.mytext = mytext;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActionbarLayoutBinding bind(View rootView) {
        TextView mytext = (TextView) ViewBindings.findChildViewById(rootView, R.id.mytext);
        if (mytext != null) {
            return new ActionbarLayoutBinding((LinearLayout) rootView, mytext);
        }

        // A missing child aborts binding with its resource name in the message, so a layout edit
        // that drops the ID fails at bind time instead of later.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mytext)));
    }

    public static ActionbarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout root itself, which bind needs; the caller's flag
        // is applied just below, so parent must be non-null when it is true.
        View root = inflater.inflate(R.layout.actionbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
