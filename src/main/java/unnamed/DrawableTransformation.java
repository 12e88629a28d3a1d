/*
 * Applies a Bitmap transformation to a Drawable resource. The drawable is converted to a bitmap
 * resource with Glide's bitmap pool, the wrapped transformation runs on it, and a changed result
 * is wrapped back as a drawable resource. Equality, hash and the disk cache key come from the
 * wrapped transformation alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

public final class DrawableTransformation implements Transformation<Drawable> {
    public final Transformation<Bitmap> delegate;
    /**
     * When true, a drawable that cannot be converted is an error; when false, it passes through
     * untransformed.
     */
    public final boolean isRequired;

    public DrawableTransformation(Transformation<Bitmap> transformation, boolean isRequired) {
        this.delegate = transformation;
        this.isRequired = isRequired;
    }

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Drawable drawable = (Drawable) resource.get();
        Resource drawableResource = DrawableConverter.convert(bitmapPool, drawable, outWidth, outHeight);
        if (drawableResource == null) {
            if (!this.isRequired) {
                return resource;
            }
            StringBuilder append = new StringBuilder("Unable to convert ").append(drawable).append(" to a Bitmap");
            throw new IllegalArgumentException(append.toString());
        }
        Resource result = this.delegate.transform(context, drawableResource, outWidth, outHeight);
        // An unchanged result means the delegate did nothing, so the converted bitmap resource is
        // recycled and the original drawable is returned.
        if (result.equals(drawableResource)) {
            result.recycle();
            return resource;
        }
        return LazyBitmapResource.obtain(context.getResources(), result);
    }

    @Override
    public final boolean equals(Object other) {
        // isRequired is ignored here, so two wrappers that differ only in it compare equal and
        // share cache keys.
        if (!(other instanceof DrawableTransformation)) {
            return false;
        }
        return this.delegate.equals(((DrawableTransformation) other).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
    }
}
