/*
 * Static entry point that ignores a null context or movie and otherwise starts the movie's detail
 * screen through CommonFragmentActivity's launcher.
 */
package unnamed;

import android.content.Context;

import com.obvador.framework.activity.CommonFragmentActivity;

/** Opens the screen for an item picked in a list: a Douban movie opens its Douban detail page. */
public final class JumpHelper {
    private JumpHelper() {
    }

    public static void goJump(Context context, DoubanMovie movie) {
        if (context == null || movie == null) {
            return;
        }
        CommonFragmentActivity.LAUNCHER.startDoubanMovie(context, movie);
    }
}
