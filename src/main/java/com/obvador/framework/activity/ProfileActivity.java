/*
 * Shows the profile fragment in a frame built in code. createContentView gives the frame the id
 * android.R.id.primary, and onCreate finds it as the content view's first child and adds the
 * fragment there.
 */
package com.obvador.framework.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.BaseActivity;
import unnamed.ProfileFragment;

/** The signed-in user's profile screen (opened from the Me tab's user strip): hosts ProfileFragment. */
public final class ProfileActivity extends BaseActivity {
    @Override
    public View createContentView() {
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.primary);
        return root;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            View root = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            getSupportFragmentManager().beginTransaction().add(root.getId(), new ProfileFragment()).commit();
        }
    }
}
