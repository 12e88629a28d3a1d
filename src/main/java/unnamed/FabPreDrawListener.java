/*
 * Pre-draw hook that copies the rotation of fab.w into fab.p and calls fab.u() only when that
 * rotation differs from the stored one; returning true lets the draw pass continue.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.g;

public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final g fab;

    public FabPreDrawListener(g fab) {
        this.fab = fab;
    }

    @Override
    public final boolean onPreDraw() {
        g fab = this.fab;
        float rotation = fab.w.getRotation();
        if (fab.p != rotation) {
            fab.p = rotation;
            fab.u();
        }
        return true;
    }
}
