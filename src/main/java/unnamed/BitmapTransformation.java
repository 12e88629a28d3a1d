package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation
implements ImageTransformation<Bitmap> {
    public abstract Bitmap transformBitmap(BitmapStore bitmapStore, Bitmap bitmap, int width, int height);

    @Override
    public final ImageResource<Bitmap> transform(Context context, ImageResource<Bitmap> resource, int width, int height) {
        // Integer.MIN_VALUE marks the original size and is replaced by the bitmap's own dimension.
        if (LoaderUtils.isValidDimensions(width, height)) {
            BitmapStore bitmapStore = com.bumptech.glide.Glide.get(context).getBitmapPool();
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
            // When the transformation returns the same bitmap, the original resource is reused;
            // otherwise the new bitmap is wrapped with the store.
            if (!bitmap.equals(transformed)) {
                return BitmapResourceWrapper.obtain(transformed, bitmapStore);
            }
            return resource;
        }
        throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height
                + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
}
