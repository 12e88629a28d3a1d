/*
 * Draws one emoji glyph by painting its two chars with the glyph's own typeface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Objects;

public final class EmojiTypefaceSpan extends BaseEmojiSpan {

    @Override
    public final void draw(Canvas canvas, @SuppressLint("UnknownNullness") CharSequence text,
            int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Objects.requireNonNull(androidx.emoji2.text.c.a());
        Typeface typeface = paint.getTypeface();
        // The paint's typeface is swapped only for this draw and restored afterwards, so text
        // drawn later with the same paint keeps its font.
        paint.setTypeface(this.glyph.metadata.typeface);
        // Each glyph takes two chars, so index 3 draws chars 6 and 7.
        canvas.drawText(this.glyph.metadata.chars, this.glyph.index * 2, 2, x, y, paint);
        paint.setTypeface(typeface);
    }

    public EmojiTypefaceSpan(EmojiGlyph emojiMetadata) {
        super(emojiMetadata);
    }
}
