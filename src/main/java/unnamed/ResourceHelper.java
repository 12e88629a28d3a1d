package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads app resources for screens: provider is the shared instance, colors the one that resolves colour ids. */
public final class ResourceHelper {
    public static final ResourceHelper provider = new ResourceHelper();
    public static final ResourceHelper colors = provider;

    public int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
