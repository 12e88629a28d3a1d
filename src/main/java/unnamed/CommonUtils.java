/*
 * Collects unrelated static helpers, small implementations of several interfaces, a lazily created
 * instance from getInstance and three fixed shared instances. The helper groups include shadow
 * elevation on view backgrounds, coroutine starting that reports start failures to the completion,
 * bit stuffing into fixed-size words, Reed-Solomon re-encoding of BitVector words, and a compact
 * hash index whose bucket table is a byte, short or int array chosen by size. The table helpers
 * work together: newArrayForSize picks the array type, getUnsigned and setUnsigned read and write
 * any of them alike, and findEntryIndex walks and unlinks chains through it. Other helpers cover
 * XOR and concatenation of bytes, big-endian fixed-point reads, XML parser checks, Cursor column
 * lookup, and Android file, theme and geometry conversions.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.work.impl.model.Preference;
import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.Job;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;

public final class CommonUtils implements SignatureFactory, SettingsSource, Releasable, DefaultValueProvider, Marker {
    public static final int[] EMPTY_INTS = new int[0];
    public static final CommonUtils sharedE = new CommonUtils();
    public static final CommonUtils sharedF = new CommonUtils();
    public static final CommonUtils sharedG = new CommonUtils();
    /**
     * Set by getInstance on its first call; it is a separate object from the three shared
     * instances above.
     */
    public static CommonUtils instance;
    public static final int[] ATTRS = {2130969206};

    /**
     * Acts only when the background is a ShadowDrawable; any other background is left untouched.
     */
    public static void refreshBackground(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ShadowDrawable) {
            updateElevation(view, (ShadowDrawable) background);
        }
    }

    /**
     * Copies the view's current elevation into the drawable's state and refreshes it. This happens
     * only when the state's config exists and is enabled and the stored elevation actually
     * differs, so repeated calls with the same elevation trigger no refresh.
     */
    public static void updateElevation(View view, ShadowDrawable shadowDrawable) {
        ShadowConfig shadowConfig = shadowDrawable.state.config;
        boolean overlayEnabled = shadowConfig != null && shadowConfig.enabled;
        if (overlayEnabled) {
            float elevation = ViewUtils.getElevation(view);
            if (shadowDrawable.state.elevation != elevation) {
                ShadowDrawable.ShadowState shadowState = shadowDrawable.state;
                shadowState.elevation = elevation;
                shadowDrawable.refresh();
            }
        }
    }

    /**
     * Starts the intercepted continuation with Unit. If starting throws, the completion is first
     * resumed with that failure so the waiting side learns of it, and then the throwable is
     * rethrown so the caller sees it too.
     */
    public static final void resumeSafely(Continuation continuation, Continuation completion) {
        try {
            CoroutineStarter.start(ContextHelper.intercepted(continuation), Unit.INSTANCE, null);
        } catch (Throwable error) {
            completion.resumeWith(ContextHelper.failure(error));
            throw error;
        }
    }

    /**
     * Has the same failure handling as resumeSafely, but first builds an unintercepted coroutine
     * from the two-argument block, its receiver and the completion.
     */
    public static void startCoroutine(Function2 block, Object receiver, Continuation completion) {
        try {
            CoroutineStarter.start(ContextHelper.intercepted(ContextHelper.createCoroutineUnintercepted(block, receiver, completion)), Unit.INSTANCE, null);
        } catch (Throwable error) {
            completion.resumeWith(ContextHelper.failure(error));
            throw error;
        }
    }
    /**
     * Packs bits into wordSize-bit words, most significant bit first, and fills positions past the
     * end with 1s. The mask has every bit set except the lowest, so it tests the top wordSize-1
     * bits. Example with wordSize 4: the mask is 14; input 1,1,1,0 gives word 14, masked equals
     * the mask, 1110 is written, and the next word starts at the fourth input bit of this group.
     */
    public static BitVector encodeBitGroups(BitVector bits, int wordSize) {
        BitVector out = new BitVector();
        int size = bits.size;
        int mask = ((1 << wordSize) - 1) - 1;

        for (int pos = 0; pos < size; pos += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; j += 1) {
                int bitIndex = pos + j;
                if (bitIndex >= size || bits.get(bitIndex)) {
                    word |= 1 << (wordSize - 1) - j;
                }
            }

            int masked = word & mask;
            if (masked == mask) {
                out.append(masked, wordSize);
                // a stuffed bit was written, so the last input bit is read again
                pos--;
            } else if (masked != 0) {
                // The top bits are mixed, so the word is written unchanged and all wordSize input
                // bits are consumed.
                out.append(word, wordSize);
            } else {
                // The top bits are all zero, so the low bit is forced to 1, and the input bit it
                // replaced is read again by the next word.
                out.append(word | 1, wordSize);
                pos--;
            }
        }

        return out;
    }

    /**
     * Reads a table slot as an unsigned value. Byte slots give 0 to 255 and short slots give 0 to
     * 65535 through masking; int slots are returned as stored. Any array that is not byte[] or
     * short[] is cast to int[], so other array types throw ClassCastException.
     */
    public static int getUnsigned(Object array, int index) {
        if (array instanceof byte[]) {
            return ((byte[]) array)[index] & 255;
        } else {
            return array instanceof short[] ? ((short[]) array)[index] & '\uffff' : ((int[]) array)[index];
        }
    }

    /**
     * Write counterpart of getUnsigned. The narrowing casts keep only the low 8 or 16 bits, which
     * getUnsigned reads back as the same value whenever that value fits the slot width.
     */
    public static void setUnsigned(Object array, int index, int value) {
        if (array instanceof byte[]) {
            ((byte[]) array)[index] = (byte) value;
        } else if (array instanceof short[]) {
            ((short[]) array)[index] = (short) value;
        } else {
            ((int[]) array)[index] = value;
        }
    }

    /**
     * Returns the value of the first attribute whose name matches exactly, or null when the
     * current element has no attribute by that name.
     */
    public static String findAttributeValue(XmlPullParser parser, String name) {
        int attrCount = parser.getAttributeCount();

        for (int i = 0; i < attrCount; i += 1) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }

        return null;
    }

    /**
     * Every spacer spec maps to the shared ItemRule.SPACER; each other spec maps to a new rule
     * with its width and height. List order is kept.
     */
    public static ItemRuleSet buildItemArray(Context context, List<ItemSpec> list) {
        List<ItemRule> rules = new ArrayList<>();

        for (ItemSpec item : list) {
            if (item.isSpacer) {
                rules.add(ItemRule.SPACER);
            } else {
                rules.add(new ItemRule(item.width, item.height));
            }
        }

        ItemRule[] array = rules.toArray(new ItemRule[rules.size()]);
        return new ItemRuleSet(context, array);
    }

    /**
     * Catching InterruptedException clears the thread's interrupt status, so this sets it again
     * for code further up the stack to see. Other throwables are ignored.
     */
    public static void restoreInterruptFlag(Throwable error) {
        if (error instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * XORs length bytes taken from the current positions of first and second into output,
     * advancing all three buffers by length. All bounds, including a negative length, are checked
     * before any byte is read, so bad input leaves every buffer position unchanged.
     */
    public static final void xorBuffers(ByteBuffer output, ByteBuffer first, ByteBuffer second, int length) {
        if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < length; i++) {
            output.put((byte) (first.get() ^ second.get()));
        }
    }


    /**
     * Appends the elements with the separator between them, with none before the first or after
     * the last. An empty iterable leaves the builder unchanged, and a null element throws
     * NullPointerException. StringBuilder never throws IOException; the catch exists only because
     * Appendable.append declares it.
     */
    public static final StringBuilder joinTo(StringBuilder builder, Iterable iterable, String separator) {
        Iterator iterator = iterable.iterator();
        try {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                Objects.requireNonNull(next);
                ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (iterator.hasNext()) {
                    ((Appendable) builder).append((CharSequence) separator);
                    Object following = iterator.next();
                    Objects.requireNonNull(following);
                    ((Appendable) builder).append(following instanceof CharSequence ? (CharSequence) following : following.toString());
                }

            }
            return builder;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Event type 3 is XmlPullParser.END_TAG. The result is true only when the parser is on the
     * closing tag with exactly this name.
     */
    public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 3 && parser.getName().equals(name);
    }

    /**
     * First sums the lengths, checking each addition against Integer.MAX_VALUE so that int
     * overflow becomes a GeneralSecurityException instead of a negative array size. It then copies
     * the arrays in argument order. Calling it with no arguments yields an empty array.
     */
    public static byte[] concatBytes(byte[]... arrays) throws GeneralSecurityException {
        int total = 0;
        for (byte[] array : arrays) {
            int length = array.length;
            if (total <= Integer.MAX_VALUE - length) {
                total += length;
            } else {
                throw new GeneralSecurityException("exceeded size limit");
            }
        }

        byte[] result = new byte[total];
        int pos = 0;

        for (byte[] array : arrays) {
            int length = array.length;
            System.arraycopy(array, 0, result, pos, length);
            pos += length;
        }

        return result;
    }

    /**
     * Event type 2 is XmlPullParser.START_TAG. The result is true only when the parser is on the
     * opening tag with exactly this name.
     */
    public static boolean isStartTag(XmlPullParser parser, String tagName) throws XmlPullParserException {
        return parser.getEventType() == 2 && parser.getName().equals(tagName);
    }

    /**
     * Returns a new array of length bytes, where byte i is array1[offset1+i] XOR
     * array2[offset2+i]. Neither input array is changed.
     */
    public static final byte[] xorBytes(byte[] array1, int offset1, byte[] array2, int offset2, int length) {
        if (array1.length - length < offset1 || array2.length - length < offset2) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (array1[i + offset1] ^ array2[i + offset2]);
        }
        return result;
    }


    /**
     * Reads two unsigned 32-bit values in the buffer's byte order, high word first. Shifting the
     * high word left by 32 gives a negative long whenever its top bit is set, meaning the value
     * needs all 64 unsigned bits; that case throws. Otherwise the low word is added.
     */
    public static long readUInt64(ByteBuffer buffer) {
        long high = readUInt32(buffer) << 32;
        if (high < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }
        return high + readUInt32(buffer);
    }

    /**
     * Synchronized on the class, so concurrent first calls do not both create an instance.
     */
    public static synchronized CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    /**
     * Returns the stored counter for key, or 0 when the key is absent, and writes back the next
     * value, wrapping from Integer.MAX_VALUE to 0. Example: a stored 41 returns 41 and stores 42;
     * a missing key returns 0 and stores 1.
     */
    public static final int nextSequenceValue(WorkDatabase workDatabase, String key) {
        Long longValue = workDatabase.t().getLongValue(key);
        int intValue = longValue != null ? (int) longValue.longValue() : 0;
        workDatabase.t().insertPreference(new Preference(key, (long) (intValue == Integer.MAX_VALUE ? 0 : intValue + 1)));
        return intValue;
    }

    /**
     * Copies rect out of the view's drawing cache, clamping left and top to 0 while keeping the
     * given width and height. On OutOfMemoryError it requests garbage collection and calls itself
     * with one fewer retry, so retries 2 allows up to three attempts before it returns null.
     */
    public static Bitmap captureBitmap(CapturableView view, Rect rect, int retries) {
        try {
            view.setDrawingCacheEnabled(true);
            Bitmap drawingCache = view.getDrawingCache();
            int left = rect.left;
            if (left < 0) {
                left = 0;
            }
            int top = rect.top;
            if (top < 0) {
                top = 0;
            }
            return Bitmap.createBitmap(drawingCache, left, top, rect.width(), rect.height());
        } catch (OutOfMemoryError e) {
            if (retries > 0) {
                System.gc();
                return captureBitmap(view, rect, retries - 1);
            } else {
                return null;
            }
        }
    }

    /**
     * Type 1 selects AltStrategy; 0 and every other value select DefaultStrategy.
     */
    public static Strategy createStrategy(int type) {
        if (type != 0) {
            return type != 1 ? new DefaultStrategy() : new AltStrategy();
        }
        return new DefaultStrategy();
    }

    /**
     * Creates a uniquely named file in the app's external Pictures directory, named JPEG_, then
     * name, then _, then a generated number, then .jpg. If that directory is null,
     * File.createTempFile falls back to the default temp directory. Any throwable, including
     * checked ones, is rethrown unchanged through sneakyThrow.
     */
    public static final File createImageFile(Context context, String name) {
        try {
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(name, "name");

            File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File imageFile = File.createTempFile(
                "JPEG_" + name + '_',
                ".jpg",
                directory
            );

            Intrinsics.checkNotNullExpressionValue(imageFile, "createTempFile(\"JPEG_${n\u2026e}_\", \".jpg\", storageDir)");
            return imageFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Picks the narrowest array that can hold slot values for a table of this size. Up to 256
     * slots use byte[], up to 65536 use short[], and larger sizes use int[]. The size must be a
     * power of two from 2 to 2^30. Example: 512 gives short[512].
     */
    public static Object newArrayForSize(int size) {
        if (size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) {
            if (size <= 256) {
                return new byte[size];
            } else {
                return size <= 65536 ? new short[size] : new int[size];
            }
        } else {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
        }
    }

    /**
     * For r = 0, 2, 4 and so on below numSteps, it visits every cell on the four sides of the
     * square running from size-r to size+r in both coordinates; corner cells are visited more than
     * once. It then visits six fixed cells near the outer corners at distance numSteps. Example
     * with size 5 and numSteps 4: the rings are r=0 and r=2 (3 to 7), then o is 1, giving (1,1),
     * (2,1), (1,2), (9,1), (9,2) and (9,8).
     */
    public static void traverseCells(CellVisitor callback, int size, int numSteps) {
        for (int r = 0; r < numSteps; r += 2) {
            int t = size - r;
            int i = t;
            while (i <= size + r) {
                callback.visit(i, t);
                callback.visit(i, size + r);
                callback.visit(t, i);
                callback.visit(size + r, i);
                i += 1;
            }
        }

        int o = size - numSteps;
        callback.visit(o, o);
        callback.visit(o + 1, o);
        callback.visit(o, o + 1);
        callback.visit(size + numSteps, o);
        callback.visit(size + numSteps, o + 1);
        callback.visit(size + numSteps, size + numSteps - 1);
    }

    /**
     * Linear interpolation low + (high - low) * t, with t not clamped. Example: t 0.25, low 0 and
     * high 8 give 2.0.
     */
    public static Float lerp(float t, Number low, Number high) {
        float mid = low.floatValue();
        float upper = high.floatValue();
        return (upper - mid) * t + mid;
    }

    /**
     * Reads the input as words of wordSize bits, most significant bit first, into a buffer of
     * messageLength / wordSize slots. The encoder is given the number of slots left after the
     * input words. The output is messageLength % wordSize zero bits followed by every slot.
     * Example: messageLength 100, wordSize 8 and 64 input bits give 12 slots with 8 input words,
     * preceded by 4 zero bits. Input with more words than slots throws
     * ArrayIndexOutOfBoundsException.
     */
    public static BitVector reencodeWords(BitVector input, int messageLength, int wordSize) {
        int inputWords = input.size / wordSize;
        GaloisField field;

        // Only word sizes 4, 6, 8, 10 and 12 have a field; any other size throws before any work
        // is done.
        switch (wordSize) {
            case 4:
                field = GaloisField.GF_4;
                break;
            case 6:
                field = GaloisField.GF_6;
                break;
            case 8:
                field = GaloisField.GF_8;
                break;
            case 10:
                field = GaloisField.GF_10;
                break;
            case 12:
                field = GaloisField.GF_12;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }

        ReedSolomonEncoder encoder = new ReedSolomonEncoder(field);
        int[] buffer = new int[messageLength / wordSize];
        int inputWordCount = input.size / wordSize;

        for (int idx = 0; idx < inputWordCount; idx++) {
            int value = 0;
            for (int bit = 0; bit < wordSize; bit++) {
                value |= input.get(idx * wordSize + bit) ? 1 << wordSize - bit - 1 : 0;
            }
            buffer[idx] = value;
        }

        encoder.encode(buffer, buffer.length - inputWords);
        int leadingZeros = messageLength % wordSize;
        BitVector output = new BitVector();
        output.append(0, leadingZeros);

        for (int k = 0; k < buffer.length; k++) {
            output.append(buffer[k], wordSize);
        }

        return output;
    }

    /**
     * Resolves the theme attribute, following references, and returns the raw data field of the
     * TypedValue.
     */
    public static final int getThemeAttrData(Context context, int resId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(resId, value, true);
        return value.data;
    }

    /**
     * Tries the exact name, then the name in backticks. On API 25 and lower, for a non-empty name,
     * it also accepts a column that is at least two characters longer than name and either ends in
     * .name, or starts with a backtick and ends in .name followed by a backtick. The first such
     * column wins, so name id matches column t.id at its index. Otherwise it returns -1.
     */
    public static final int getColumnIndexCompat(Cursor cursor, String columnName) {
        Intrinsics.checkNotNullParameter(cursor, "");

        int index = cursor.getColumnIndex(columnName);
        if (index >= 0) {
            return index;
        }

        index = cursor.getColumnIndex("`" + columnName + '`');
        if (index >= 0) {
            return index;
        }

        if (Build.VERSION.SDK_INT > 25 || columnName.length() == 0) {
            return -1;
        }

        String[] columnNames = cursor.getColumnNames();
        Intrinsics.checkNotNullExpressionValue(columnNames, "columnNames");

        String dotKey = "." + columnName;
        String dotKeyInQuotes = "." + columnName + '`';
        int counter = 0;

        for (String c : columnNames) {
            counter++;

            if (c.length() >= columnName.length() + 2 &&
                (StringsKt.endsWith(c, dotKey, false) ||
                (c.charAt(0) == '`' && StringsKt.endsWith(c, dotKeyInQuotes, false)))) {
                return counter - 1;
            }
        }

        return -1;
    }

    /**
     * Returns the compat index, or throws IllegalArgumentException naming the column and listing
     * the available ones. If even listing them fails, the list reads unknown, so the
     * missing-column error is still reported.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
        Intrinsics.checkNotNullParameter(cursor, "");
        int index = getColumnIndexCompat(cursor, name);
        if (index >= 0) {
            return index;
        }

        String columns;

        try {
            String[] columnNames = cursor.getColumnNames();
            Intrinsics.checkNotNullExpressionValue(columnNames, "c.columnNames");
            columns = ArraysKt.joinToString(columnNames);
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            columns = "unknown";
        }

        throw new IllegalArgumentException(
            StringConcat.concat("column '", name, "' does not exist. Available columns: ", columns)
        );
    }

    /**
     * Returns the parsed value, or -9223372036854775807 (one above Long.MIN_VALUE) when the key is
     * missing or its value is not a valid long.
     */
    public static long parseLongOrDefault(Map<String, String> map, String key) {
        try {
            String value = map.get(key);
            if (value != null) {
                return Long.parseLong(value);
            }
        } catch (NumberFormatException ignored) {
        }
        return -9223372036854775807L;
    }

    public static DataSpec buildResourceDataSpec(int resource) {
        return new DataSpec(Uri.parse(BinarySearch.format("", "", resource)), 0L, -1L);
    }

    /**
     * Same lookup as getThemeAttrData, but without the Kotlin null check on context.
     */
    public static final int resolveThemeInt(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /**
     * Returns two points offset from center by distance offset in opposite directions. With factor
     * null they lie left and right of center at plus and minus offset on x. Otherwise factor is
     * treated as a slope with angle = atan(factor), and the offset vector (sin, -cos) is
     * perpendicular to that slope's direction. Example: factor 0 gives angle 0 and places the
     * points directly above and below center.
     */
    public static PointF[] getOffsetPoints(PointF center, float offset, Double factor) {
        float dx = offset, dy = 0.0F;
        if (factor != null) {
            double angle = (float) Math.atan(factor);
            dy = (float) (offset * Math.cos(angle));
            dx = (float) (offset * Math.sin(angle));
        }
        PointF[] points = new PointF[2];
        points[0] = new PointF(center.x + dx, center.y - dy);
        points[1] = new PointF(center.x - dx, center.y + dy);
        return points;
    }

    /**
     * Queries uri and reads the _data column of the first row. The cursor is closed in every case,
     * and any exception thrown while reading is rethrown after the cursor closes. The result is
     * null when the query returns no cursor or the column holds null.
     */
    public static final String getDataColumnPath(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String filePath = null;

        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            Cursor objCursor = cursor;
            try {
                objCursor.moveToFirst();
                int columnIndex = objCursor.getColumnIndex("_data");
                String path = objCursor.getString(columnIndex);
                filePath = path;
            } catch (Throwable nested) {
                try {
                    throw nested;
                } finally {
                    CloseableKt.closeFinally(cursor, nested);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return filePath;
    }

    /**
     * Returns the scope stored in the view model's tag bag under the JOB_KEY, reading the bag
     * while holding its lock. When none exists, it builds a scope from a supervisor job plus the
     * main dispatcher, passes it to setTagIfAbsent, and returns whatever that call gives for the
     * key.
     */
    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");

        Object scopeObj;
        HashMap bag = viewModel.bagOfTags;
        if (bag == null) {
            scopeObj = null;
        } else {
            synchronized (bag) {
                scopeObj = viewModel.bagOfTags.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }

        CoroutineScope scope = (CoroutineScope) scopeObj;
        if (scope != null) {
            return scope;
        }

        Job supervisorJob = Assertions.supervisorJob();
        kotlinx.coroutines.Dispatchers mainDispatcher = kotlinx.coroutines.Dispatchers.INSTANCE;
        DispatcherContext dispatcher = Dispatchers.INSTANCE.getMain();
        CoroutineContext context = CoroutineContext.Combiner.INSTANCE.plus((ContextElement) supervisorJob, dispatcher);
        return viewModel.setTagIfAbsent(
            "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
            new CloseableScope(context)
        );
    }

    /**
     * Builds the contract and a ResultCallback that combines both callbacks, then registers them
     * under key through the activity's L field and returns the launcher.
     */
    public static final ActivityResultLauncher registerActivityResult(ComponentActivity componentActivity, String key, ErrorCallback errorCallback, ErrorCallback resultCallback) {
        Intrinsics.checkNotNullParameter(componentActivity, "<this>");
        Intrinsics.checkNotNullParameter(errorCallback, "errorCallback");

        ActivityResultContract contract = new ActivityResultContract();
        ResultCallback callback = new ResultCallback(resultCallback, errorCallback);

        return componentActivity.L.d(key, contract, callback);
    }

    /**
     * Finds and unlinks an entry in the compact hash index. Table slots and the low mask bits of
     * each indices entry hold an entry number plus one, with 0 ending a chain. The bits above mask
     * in indices hold the high hash bits, which reject mismatches before equals is called. When
     * values is non-null, both key and value must match. On a match, the predecessor's link (or
     * the bucket slot, for a chain head) is pointed past the entry and the entry's index is
     * returned; otherwise the result is -1. Example: mask 7 and hash 0x2B start at bucket 3 with
     * prefix 0x28.
     */
    public static int findEntryIndex(Object key, Object value, int mask, Object table, int[] indices, Object[] keys, Object[] values) {
        int hash = ContextHelper.hashCodeNullSafe(key);
        int index = hash & mask;
        int current = getUnsigned(table, index);

        if (current == 0) {
            return -1;
        }

        int hashPrefix = hash & ~mask;
        int previous = -1;

        while (true) {
            int entry = current - 1;
            int next = indices[entry];

            if ((next & ~mask) == hashPrefix &&
                AppUtilities.equalsNullSafe(key, keys[entry]) &&
                (values == null || AppUtilities.equalsNullSafe(value, values[entry]))) {

                int toPut = next & mask;
                if (previous == -1) {
                    setUnsigned(table, index, toPut);
                } else {
                    // Only the predecessor's link bits change; its stored high hash bits are kept.
                    indices[previous] = toPut | (indices[previous] & ~mask);
                }
                return entry;
            }

            current = next & mask;
            if (current == 0) {
                return -1;
            }

            previous = entry;
        }
    }

    /**
     * Applies the elevation only to ShadowDrawable backgrounds; other backgrounds are ignored.
     */
    public static void setBackgroundElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof ShadowDrawable) {
            ShadowDrawable drawable = (ShadowDrawable) background;
            drawable.setElevation(elevation);
        }
    }

    /**
     * Uses the default provider lookup when provider is null, and the given provider otherwise.
     */
    @Override
    public Object getSignature(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
    }

    @Override
    public Object getDefaultSettings() {
        FlagSource flagSource = FlagSources.DEFAULT;
        return SettingsManager.INSTANCE.getSettings().getDefaults();
    }

    /**
     * The target must be a ReleaseTarget, or a ClassCastException is thrown.
     */
    @Override
    public void release(Object target) {
        ((ReleaseTarget) target).release();
    }

    @Override
    public DefaultValue getDefaultValue() {
        return null;
    }

    /**
     * Assembles four bytes big-endian into a signed int and divides by 2^30, a 2.30 fixed-point
     * read that advances the buffer by four. Example: bytes 40 00 00 00 give 1.0.
     */
    public static double readFixed30(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        int high = bytes[0] << 24;
        byte second = bytes[1];
        byte third = bytes[2];
        return (((-16777216 & high) | 0) | (second << 16 & 16711680) | (third << 8 & 65280) | (bytes[3] & 255)) / 1.073741824E9d;
    }

    /**
     * Uses the same signed big-endian assembly but divides by 65536, a 16.16 fixed-point read.
     * Example: bytes 00 01 80 00 give 98304 / 65536 = 1.5.
     */
    public static double readFixed16(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        int high = bytes[0] << 24;
        byte second = bytes[1];
        byte third = bytes[2];
        return (((-16777216 & high) | 0) | (second << 16 & 16711680) | (third << 8 & 65280) | (bytes[3] & 255)) / 65536.0d;
    }

    /**
     * An empty set becomes a spacer spec; any other set keeps its width and height and is marked
     * as not a spacer.
     */
    public static ItemSpec toStateSnapshot(ItemRuleSet settings) {
        if (settings.isEmpty) {
            return new ItemSpec(-3, 0, true);
        }
        return new ItemSpec(settings.width, settings.height, false);
    }

    /**
     * Reads an int in the buffer's byte order and moves negative values into the range 2^31 to
     * 2^32-1 by adding 2^32. Example: 0xFFFFFFFF reads as -1 and becomes 4294967295.
     */
    public static long readUInt32(ByteBuffer buffer) {
        long value = buffer.getInt();
        return value < 0 ? value + 4294967296L : value;
    }

    /**
     * A null array counts as empty. The result is true at the first element that
     * ObjectHelper.equal reports equal to target.
     */
    public static boolean containsElement(Object[] elements, Object target) {
        int length = elements != null ? elements.length : 0;

        for (int i = 0; i < length; i++) {
            if (ObjectHelper.equal(elements[i], target)) {
                return i >= 0;
            }
        }

        return false;
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The cast truncates toward zero, so 2.5 dp at density
     * 1.5 is 3.75 and gives 3.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Straight-line distance; for example, (0,0) to (3,4) gives 5.
     */
    public static float distance(PointF a, PointF b) {
        double deltaYSquared = Math.pow(a.y - b.y, 2.0);
        double deltaXSquared = Math.pow(a.x - b.x, 2.0);
        return (float) Math.sqrt(deltaXSquared + deltaYSquared);
    }

    /**
     * True for null, for an empty string, or for text made only of whitespace as StringsKt.isBlank
     * defines it.
     */
    public static final boolean isEmptyOrBlank(String text) {
        return (text == null || text.length() == 0) || (text == null || StringsKt.isBlank(text));
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler infer T as an unchecked type at each call site, so
        // checked throwables escape without a throws clause. The return type lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
