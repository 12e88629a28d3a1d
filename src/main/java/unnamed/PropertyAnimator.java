package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

/** The property animator of one view. */
public final class PropertyAnimator {
    public final ViewPropertyAnimator animator;

    public PropertyAnimator(View view) {
        this.animator = view.animate();
    }
}
