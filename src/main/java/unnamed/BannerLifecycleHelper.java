package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

/** The lifecycle a banner's autoplay follows: the screen the banner sits in (the app's when none is found). */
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
        return ProcessLifecycleOwner.get();
    }
}
