/*
 * Loads a drawable by resource id. It first tries AppCompatResources, applying the theme through a
 * ContextThemeWrapper, and otherwise falls back to ResourcesCompat with the given theme or the
 * context's own. If the AppCompat classes are missing, a static flag turns that path off for all
 * later calls. An IllegalStateException is handled only when the two contexts come from different
 * packages. A NotFoundException falls through to the ResourcesCompat path.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ResourceDrawableLoader {

    /**
     * Volatile so that switching it off is seen by all threads; nothing here sets it back to true.
     */
    public static volatile boolean vectorCompatEnabled = true;

    public static Drawable load(Context original, Context context, int resId, Resources.Theme theme) {
        try {
            if(vectorCompatEnabled) {
                Context wrapper;
                if(theme != null) wrapper = new androidx.appcompat.view.ContextThemeWrapper(context, theme);
                else wrapper = context;

                return androidx.appcompat.content.res.AppCompatResources.getDrawable(wrapper, resId);
            }
        } catch (NoClassDefFoundError e) {
            vectorCompatEnabled = false;
        } catch (IllegalStateException e) {
            // This path uses ContextCompat and does not apply the supplied theme.
            if(!original.getPackageName().equals(context.getPackageName())) {
                return androidx.core.content.ContextCompat.getDrawable(context, resId);
            } else {
                throw e;
            }
        } catch (Resources.NotFoundException ignored) { }

        Resources.Theme resTheme;
        if(theme == null) resTheme = context.getTheme();
        else resTheme = theme;

        Resources res = context.getResources();
        return androidx.core.content.res.ResourcesCompat.getDrawable(res, resId, resTheme);
    }
}
