/*
 * Runs an image request through a new interceptor chain starting at index 0, and flags whether a
 * placeholder bitmap was given.
 */
package unnamed

import android.graphics.Bitmap

suspend fun fetchImageResult(
    request: ImageRequest,
    imageLoader: RealImageLoader,
    size: Size,
    eventListener: EventListener,
    placeholderBitmap: Bitmap?,
) = RealInterceptorChain(request, imageLoader.interceptors, 0, request, size, eventListener, placeholderBitmap != null).proceed(request)
