/*
 * Walks the banner view's context chain, unwrapping each ContextWrapper through getBaseContext,
 * and returns the first context that is a LifecycleOwner, such as a ComponentActivity. Returns
 * null once it reaches a context that is not a wrapper.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/** The lifecycle a banner's autoplay follows: the screen the banner sits in (none when it sits in no lifecycle owner; Banner then skips the observer). */
public final class BannerLifecycleHelper {
    private BannerLifecycleHelper() {}

    public static LifecycleOwner attach(View banner) {
        Context context = banner.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof LifecycleOwner) {
                return (LifecycleOwner) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
