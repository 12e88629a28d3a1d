/*
 * Holds Lottie image assets keyed by id, along with the view context and the asset folder. The
 * constructor makes the folder end in a slash. When the drawable callback is not a View, it warns
 * and falls back to an empty map and a null context. updateBitmap stores a bitmap on an existing
 * asset under a lock shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetManager {
    /**
     * Static, so bitmap updates are serialised across every manager instance.
     */
    public static final Object lock = new Object();
    public final Context context;
    public com.airbnb.lottie.ImageAssetDelegate delegate;
    public final String imageAssetFolder;
    public final Map<String, com.airbnb.lottie.LottieImageAsset> imageAssets;

    public ImageAssetManager(Drawable.Callback callback, String folder, com.airbnb.lottie.ImageAssetDelegate imageAssetDelegate, Map<String, com.airbnb.lottie.LottieImageAsset> map) {
        // For example "images" becomes "images/", while "images/", an empty string or null are
        // kept as given.
        if (!TextUtils.isEmpty(folder) && folder.charAt(folder.length() - 1) != '/') {
            this.imageAssetFolder = folder + "/";
        } else {
            this.imageAssetFolder = folder;
        }
        // Without a View there is no context, and the supplied map and delegate are not kept.
        if (!(callback instanceof View)) {
            com.airbnb.lottie.utils.Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<String, com.airbnb.lottie.LottieImageAsset>();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.imageAssets = map;
        this.delegate = imageAssetDelegate;
    }

    public final Bitmap updateBitmap(String key, Bitmap bitmap) {
        synchronized (ImageAssetManager.lock) {
            // The key must already be in imageAssets; otherwise get returns null and setBitmap
            // throws NullPointerException.
            this.imageAssets.get(key).setBitmap(bitmap);
            return bitmap;
        }
    }
}
