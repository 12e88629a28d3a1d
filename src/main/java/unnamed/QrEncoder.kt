/*
 * Encodes the text with ZXing at error-correction level H and copies the module matrix row by row
 * into a black-and-white pixel array. It then builds an ARGB bitmap from that array. A logo, if
 * given, is drawn scaled into the centre square.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** Draws a QR code of a text as a square bitmap, with an optional logo in its middle. */
object QrEncoder {
    @JvmStatic
    fun encode(text: String?, size: Int, logo: Bitmap?): Bitmap {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1
        )
        // Null text is encoded as an empty string; size serves as both width and height, with a
        // one-module quiet margin.
        val matrix = QRCodeWriter().encode(text ?: "", BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                // Row-major layout: pixel (x, y) goes to index y*size+x, so for size 200 the pixel
                // (3, 2) lands at 403.
                pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
        if (logo != null) {
            // The logo covers a fifth of the code's side; level H correction keeps it readable.
            val logoSize = size / 5
            // For size 200 the logo is 40 px wide and spans 80 to 120 on both axes.
            val left = (size - logoSize) / 2
            Canvas(bitmap).drawBitmap(logo, null, Rect(left, left, left + logoSize, left + logoSize), null)
        }
        return bitmap
    }
}
