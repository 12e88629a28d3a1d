/*
 * Each click reads the fragment's presenter value, casts it to ImagePickHelper and calls
 * pickImage; a presenter of any other type throws ClassCastException.
 */
package unnamed;

import android.view.View;

/** Profile screen: the avatar row (kind 2) opens the image picker for a new avatar. */
public final class AvatarRowClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final int kind;

    public AvatarRowClickListener(ProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((ImagePickHelper) fragment.presenter.getValue()).pickImage();
    }
}
