/*
 * Adapts Glide's Transformation<Bitmap> so a subclass only has to transform one bitmap. transform
 * checks the requested size and turns Target.SIZE_ORIGINAL (Integer.MIN_VALUE) into the source
 * bitmap's own width or height. It then fetches the shared BitmapPool and passes everything to
 * transformBitmap, and it wraps the result in a new Resource only when the subclass returns a
 * different bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation
implements Transformation<Bitmap> {
    /**
     * Width and height arrive as concrete pixel sizes; returning the very same bitmap object tells
     * transform to keep the original resource.
     */
    public abstract Bitmap transformBitmap(BitmapPool bitmapStore, Bitmap bitmap, int width, int height);

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int width, int height) {
        if (Util.isValidDimensions(width, height)) {
            BitmapPool bitmapStore = com.bumptech.glide.Glide.get(context).getBitmapPool();
            Bitmap bitmap = resource.get();
            int targetWidth = width;
            if (width == Integer.MIN_VALUE) {
                targetWidth = bitmap.getWidth();
            }
            int targetHeight = height;
            if (height == Integer.MIN_VALUE) {
                targetHeight = bitmap.getHeight();
            }
            Bitmap transformed = this.transformBitmap(bitmapStore, bitmap, targetWidth, targetHeight);
            // A distinct bitmap is wrapped with the pool so it can go back there when released;
            // the same instance just returns the incoming resource.
            if (!bitmap.equals(transformed)) {
                return BitmapResource.obtain(transformed, bitmapStore);
            }
            return resource;
        }
        // Reached when a dimension is zero or negative and not MIN_VALUE, for example width 0 or
        // height -5.
        throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height
                + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
}
