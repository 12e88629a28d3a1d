/*
 * View binding for the catalog screen layout: a FrameLayout root, a save button and two tag
 * containers. bind looks up the three children in a fixed order: save_btn, then tag_mine, then
 * tag_unselect. It throws on the first one missing, so each failure reports only one absent ID.
 * Both inflate overloads end in bind.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import co.lujun.androidtagview.TagContainerLayout;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCatalogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button saveBtn;
    public final TagContainerLayout tagMine;
    public final TagContainerLayout tagUnselect;

    private ActivityCatalogBinding(FrameLayout rootView, Button saveBtn, TagContainerLayout tagMine, TagContainerLayout tagUnselect) {
        this.rootView = rootView;
        this.saveBtn = saveBtn;
        this.tagMine = tagMine;
        this.tagUnselect = tagUnselect;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCatalogBinding bind(View rootView) {
        Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.save_btn);
        if (saveBtn != null) {
            TagContainerLayout tagMine = (TagContainerLayout) ViewBindings.findChildViewById(rootView, R.id.tag_mine);
            if (tagMine != null) {
                TagContainerLayout tagUnselect = (TagContainerLayout) ViewBindings.findChildViewById(rootView, R.id.tag_unselect);
                if (tagUnselect != null) {
                    // The root is cast to FrameLayout without a check, so a layout with a
                    // different root type fails with ClassCastException only after all three
                    // children are found.
                    return new ActivityCatalogBinding((FrameLayout) rootView, saveBtn, tagMine, tagUnselect);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tag_unselect)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tag_mine)));
        }
        // Example: if save_btn and tag_mine are both absent, only save_btn is named, because its
        // check comes first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.save_btn)));
    }

    public static ActivityCatalogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root; attaching through inflate
        // would return the parent, which bind could not use.
        View root = inflater.inflate(R.layout.activity_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
