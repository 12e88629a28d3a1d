/*
 * Glide decoder that turns an ImageDecoder.Source into a Bitmap resource. The Object overload
 * casts its input and delegates to the typed overload. That overload has ImageDecoder decode the
 * source through a header listener built from the requested size and options, logs the actual size
 * when verbose logging is on, and wraps the bitmap with this decoder's pool adapter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class BitmapImageDecoder implements ResourceDecoder {

	private static final String TAG = "BitmapImageDecoder";

	public final BitmapPoolAdapter pool = new BitmapPoolAdapter();

	@Override
	public final boolean handles(Object obj, Options options) {
		ImageDecoder.Source source = (ImageDecoder.Source) obj;
		return true;
	}

	@Override
	public final Resource decode(Object obj, int requestedWidth, int requestedHeight, Options options) throws IOException {
		return decode((ImageDecoder.Source) obj, requestedWidth, requestedHeight, options);
	}

	public final Resource<Bitmap> decode(ImageDecoder.Source source, int requestedWidth, int requestedHeight, Options options) throws IOException {
		// Sizing to requestedWidth x requestedHeight is left to the listener; the log line prints
		// both the decoded and the requested size so a mismatch is visible.
		Bitmap result = ImageDecoder.decodeBitmap(source, new DefaultOnHeaderDecodedListener(requestedWidth, requestedHeight, options));
		if (Log.isLoggable(TAG, Log.VERBOSE)) {
			Log.v(TAG, "Decoded [" + result.getWidth() + "x" + result.getHeight() + "] " + "for [" + requestedWidth + "x" + requestedHeight + "]");
		}
		return new BitmapResource(result, pool);
	}
}
