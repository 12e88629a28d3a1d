/*
 * Steps a RingAnimator through its colors, one step per animation repeat.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationRepeatListener extends AnimatorListenerAdapter {
  public final RingAnimator target;

  public AnimationRepeatListener (RingAnimator target) {
    this.target = target;
  }

  @Override
  public final void onAnimationRepeat (Animator animation) {
    super.onAnimationRepeat (animation);
    // Wraps around the array: with three colors, index 2 becomes 0. The redraw flag makes the new
    // color show.
    target.currentIndex = (target.currentIndex + 1) % target.spec.colors.length;
    target.shouldRedraw = true;
  }
}
