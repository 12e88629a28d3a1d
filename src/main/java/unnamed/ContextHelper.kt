/*
 * Gathers unrelated static helpers in one companion object, alongside four shared instances that
 * serve as small callbacks: releasing an event, rethrowing a failure, and supplying a flag value.
 * The helpers cover coroutine continuation setup, Gson element reading and writing, UTF-8
 * multi-byte decoding into UTF-16 chars, reading SQLite index and foreign-key metadata, Parcel
 * field writing, locale switching and parsing of titles, URLs and page file names. Shared mutable
 * state lives in the companion: application, which the locale helpers read, plus pendingCount and
 * the two cached fields. Each Parcel object field is written between beginObjectHeader and
 * finishObjectHeader, which must be called as a pair on the same Parcel.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.RectF
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner as BackDispatcherOwner
import com.google.common.base.Supplier
import com.google.gson.TypeAdapter
import com.google.gson.JsonElement as JsonValue
import com.google.gson.JsonIOException as JsonIoError
import com.google.gson.JsonNull as JsonNullValue
import com.google.gson.JsonSyntaxException as JsonSyntaxError
import com.google.gson.internal.bind.TypeAdapters as JsonAdapters
import com.google.gson.stream.JsonReader as JsonInput
import com.google.gson.stream.JsonWriter as JsonOutput
import com.google.gson.stream.MalformedJsonException as MalformedJsonError
import okhttp3.MediaType as ContentType
import okhttp3.MediaType.Companion.toMediaType
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.TreeMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class ContextHelper : FailureHandler, Supplier<Any>, EventSink, ValueFactory {

    /**
     * Any event that is not a ReleasableResource, null included, fails the cast and throws instead
     * of being released.
     */
    override fun accept(event: Any?) {
        (event as ReleasableResource).release()
    }

    /**
     * Never returns normally: the failure is rethrown unchanged, so callers see the original
     * exception.
     */
    override fun handleFailure(error: HandledException): Any {
        throw error
    }

    override fun get(): Any {
        val config = FlagDefaults.current
        // Reads the current flag value afresh on each call, so repeated get() calls can return
        // different values.
        return FeatureFlags.instance.get().value()
    }

    companion object {
        /**
         * The work a short clip's title names: the text inside 《》; without one, the whole title when
         * whole is true, else null.
         */
        @JvmStatic
        fun extractName(title: String, whole: Boolean): String? {
            // With no opening bracket, start is -1 and the close search begins at 0, but the start
            // >= 0 test below then rejects the match. For example, "Clip 《Foo 》 part" yields
            // "Foo"; an empty pair "《》" fails end > start + 1 and falls through to the whole-title
            // rule.
            val start = title.indexOf('《')
            val end = title.indexOf('》', start + 1)
            if (start >= 0 && end > start + 1) return title.substring(start + 1, end).trim()
            return if (whole && title.isNotBlank()) title.trim() else null
        }

        @JvmStatic
        fun createContinuation(block: (Continuation<Any?>) -> Any?, completion: Continuation<Any?>): Continuation<Any?> {
            // A block that can build its own continuation is asked to. Otherwise the block is
            // wrapped, with a restricted wrapper for an empty context and a context-carrying one
            // for any other context.
            return if (block is RestartableContinuation) {
                block.create(completion)
            } else {
                val context = completion.context
                if (context === EmptyCoroutineContext) {
                    RestrictedSuspendCall(completion, block)
                } else {
                    SuspendCall(completion, context, block)
                }
            }
        }

        @JvmStatic
        fun createContinuationWithReceiver(
            block: (Any?, Continuation<Any?>) -> Any?,
            receiver: Any?,
            completion: Continuation<Any?>
        ): Continuation<Any?> {
            // Same choice as createContinuation, except that the receiver is stored in the wrapper
            // and passed to the block when it runs.
            return if (block is RestartableContinuation) {
                block.create(receiver, completion)
            } else {
                val context = completion.context
                if (context === EmptyCoroutineContext) {
                    RestrictedReceiverSuspendCall(completion, block, receiver)
                } else {
                    ReceiverSuspendCall(completion, context, block, receiver)
                }
            }
        }

        @JvmStatic
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            // Continuations that cannot be intercepted, and those whose intercepted() gives null,
            // are returned as they are.
            val interceptable = continuation as? InterceptableContinuation
            return interceptable?.intercepted() ?: continuation
        }

        @JvmStatic
        fun isClosedSegment(value: Any?): Boolean {
            // Compares identity with the shared CLOSED marker, not equality, so only that exact
            // object counts.
            return value === SegmentMarkers.CLOSED
        }

        @JvmStatic
        fun show(view: View) {
            view.visibility = View.VISIBLE
        }

        @JvmStatic
        fun parseJson(reader: JsonInput): JsonValue {
            // Stays true only when the input ends before any token was read.
            var isEmpty = true
            // Gives JsonNull for input that is empty or only whitespace. Truncated input after the
            // first token becomes a JsonSyntaxException, and other IO errors become a
            // JsonIOException.
            try {
                // peek() throws EOFException on empty input before isEmpty is cleared, which is
                // how the two EOF cases are told apart.
                reader.peek()
                isEmpty = false
                return JsonAdapters.JSON_ELEMENT.read(reader) as JsonValue
            } catch (e: EOFException) {
                if (!isEmpty) {
                    throw JsonSyntaxError(e)
                }
                return JsonNullValue.INSTANCE
            } catch (e: MalformedJsonError) {
                throw JsonSyntaxError(e)
            } catch (e: IOException) {
                throw JsonIoError(e)
            } catch (e: NumberFormatException) {
                // A number too large or malformed for its type is reported as a syntax error
                // rather than escaping as NumberFormatException.
                throw JsonSyntaxError(e)
            }
        }

        @JvmStatic
        fun writeJson(value: JsonValue, writer: JsonOutput) {
            // The shared JSON_ELEMENT adapter is cast to the element type so it can write a
            // JsonValue directly.
            val adapter = JsonAdapters.JSON_ELEMENT
            adapter as TypeAdapter<JsonValue>
            adapter.write(writer, value)
        }

        @JvmStatic
        fun setBackDispatcherOwner(view: View, onBackPressedDispatcherOwner: BackDispatcherOwner) {
            // Stores the owner as a view tag under the back-pressed-dispatcher id, so code that
            // looks the owner up from this view tree finds it there.
            view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
        }

        @JvmStatic
        fun createUsDateTimeFormat(dateStyle: Int, timeStyle: Int): DateFormat {
            // Style numbers 0 to 3 match DateFormat FULL, LONG, MEDIUM and SHORT; anything else
            // throws. For example, (2, 3) builds "MMM d, yyyy h:mm a", always with Locale.US
            // names, whatever the device locale is.
            val forPattern: String = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            val timeString: String = when (timeStyle) {
                // FULL and LONG time styles share one pattern, both including the zone name.
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            val pattern = "$forPattern $timeString"
            val locale = Locale.US
            return SimpleDateFormat(pattern, locale)
        }

        /** The base context of the application with the chosen app language applied. */
        @JvmStatic
        fun wrap(context: Context): Context = wrapWithLocale(context)

        @JvmStatic
        fun wrapWithLocale(context: Context): Context {
            // When the current locale already equals the selected one, the same context comes back
            // and nothing is changed.
            val currentLocale = LocaleUtils.getCurrentLocale(context)
            if (currentLocale == LanguageSettings.getSelectedLocale(context)) {
                return context
            }
            val wantedLocale = LanguageSettings.getSelectedLocale(context)
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            LocaleUtils.setLocale(configuration, wantedLocale)
            // Returns a new context that carries the selected locale. It also updates the original
            // resources in place, so lookups through the old context change too.
            val newContext = context.createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, resources.displayMetrics)
            return newContext
        }

        @JvmStatic
        fun hide(view: View) {
            view.visibility = View.INVISIBLE
        }

        @JvmStatic
        fun withContextUndispatched(
            context: CoroutineContext,
            oldValue: Any?,
            countOrElement: Any?,
            block: (Any?, Continuation<Any?>) -> Any?,
            continuation: Continuation<Any?>
        ): Any? {
            // Installs the thread-local values for this context before the block runs, and the
            // finally restores them even when the block throws or suspends.
            val updateThreadContext = ThreadContextSupport.update(context, countOrElement)
            try {
                return block.invoke(oldValue, StackFrameWrapper(continuation, context))
            } finally {
                ThreadContextSupport.restore(context, updateThreadContext)
            }
        }

        /**
         * Marked volatile so a value written on one thread is seen by the others; it is read and
         * written here without a lock.
         */
        @JvmStatic
        @Volatile
        var cachedComponent: CachedComponent? = null

        @JvmStatic
        @Volatile
        var cachedFactory: CachedFactory? = null

        @JvmStatic
        fun freezeSet(set: Set<*>): Set<*> {
            // Only works on a BuildableSet: any other Set fails the cast. The same object is
            // returned, now flagged read-only, and no copy is made.
            val builder = set as BuildableSet<*>
            val backing = builder.backing
            // checkIsMutable runs before the flag is set, so a set that is already frozen is not
            // simply marked again.
            backing.checkIsMutable()
            backing.isReadOnly = true
            return builder
        }

        @JvmStatic
        fun buildOpusInitializationData(header: ByteArray): List<ByteArray> {
            // Pre-skip sample count (little endian) converted to nanoseconds at 48 kHz.
            val preSkipNanos = ((header[11].toInt() and 0xff) shl 8 or (header[10].toInt() and 0xff)) * 1000000000L / 48000L
            // The result always has three entries in this order: the header unchanged, the
            // converted pre-skip value, and a fixed second value, each long as 8 native-order
            // bytes.
            val blocks = ArrayList<ByteArray>(3)
            blocks.add(header)
            blocks.add(toNativeOrderBytes(preSkipNanos))
            blocks.add(toNativeOrderBytes(80000000L))
            return blocks
        }

        @JvmStatic
        fun toNativeOrderBytes(value: Long): ByteArray {
            // Uses the device's byte order, not big-endian, so the bytes match what native code on
            // the same device reads.
            return ByteBuffer.allocate(8)
                .order(ByteOrder.nativeOrder())
                .putLong(value)
                .array()
        }

        @JvmStatic
        fun toHex(bytes: ByteArray): String {
            val digits = "0123456789abcdef"
            val length = bytes.size
            // Two hex digits per byte, so the capacity is exactly twice the input length.
            val builder = StringBuilder(length + length)
            for (b in bytes) {
                // Masking with 0xff turns the signed byte into 0 to 255. For example, byte -1
                // becomes 255 and is written as "ff".
                val value = b.toInt() and 0xff
                builder.append(digits[value shr 4])
                builder.append(digits[value and 0xf])
            }
            return builder.toString()
        }

        @JvmStatic
        fun appendIdentity(o: Any?, builder: StringBuilder) {
            if (o == null) {
                builder.append("null")
            } else {
                // Anonymous classes have an empty simple name, so the part of the full class name
                // after the last dot is used instead.
                var simpleName = o.javaClass.simpleName
                if (simpleName.isEmpty()) {
                    simpleName = o.javaClass.name
                    val lastDotIndex = simpleName.lastIndexOf('.')
                    if (lastDotIndex > 0) {
                        simpleName = simpleName.substring(lastDotIndex + 1)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                // Appends the identity hash in hex, not hashCode(), so two equal objects still
                // print differently. No closing brace is added here.
                builder.append(Integer.toHexString(System.identityHashCode(o)))
            }
        }

        @JvmStatic
        @Throws(InvalidEncodingException::class)
        fun decodeFourBytes(b: Byte, b1: Byte, b2: Byte, b3: Byte, cs: CharArray, i: Int) {
            // Rejects the sequence unless bytes 2 to 4 are continuation bytes and the lead byte
            // with the second byte gives a code point from U+10000 to U+10FFFF. That range
            // excludes overlong forms and values past the Unicode maximum.
            if (isNotTrailingByte(b1) || (b1 + 112 + (b.toInt() shl 28)) shr 30 != 0 || isNotTrailingByte(b2) || isNotTrailingByte(b3)) {
                throw InvalidEncodingException.invalidUtf8()
            }
            // Keeps 3 bits from the lead byte and 6 from each continuation byte, 21 bits in all.
            val codePoint = (b.toInt() and 7) shl 18 or
                    ((b1.toInt() and 0x3f) shl 12) or
                    ((b2.toInt() and 0x3f) shl 6) or
                    (b3.toInt() and 0x3f)

            // write high/low surrogates
            cs[i] = ((codePoint ushr 10) + 55232).toChar()
            // Writes two chars, at i and i + 1, so the caller must leave room for both. For
            // example, U+1F600 gives 0x7D + 55232 = 0xD83D, and 0x200 + 56320 = 0xDE00.
            cs[i + 1] = ((codePoint and 0x3ff) + 56320).toChar()
        }

        @JvmStatic
        fun decrementPendingCount() {
            // The count never goes below zero: a call at zero changes nothing.
            val count = pendingCount
            if (count > 0) {
                pendingCount = count - 1
            }
        }

        @JvmStatic
        fun isNotTrailingByte(b: Byte): Boolean {
            // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so any value above
            // -65 is not a continuation byte.
            return b > -65
        }

        @JvmStatic
        fun isNonTrailingByte(b: Byte): Boolean {
            return b > -65
        }

        @JvmStatic
        fun toSegment(o: Any?): BufferSegment<*> {
            when {
                // Fails fast on the closed marker, which would otherwise only fail at the cast
                // below as a ClassCastException.
                o === SegmentMarkers.CLOSED -> throw IllegalStateException("Does not contain segment")
                else -> return o as BufferSegment<*>
            }
        }

        @JvmStatic
        fun readIndex(database: SqlDatabase, name: String, unique: Boolean): TableSchema.IndexInfo? {
            // Only works with the Android implementation of SqlDatabase. The name is quoted with
            // backticks so that index names with spaces or keywords still parse.
            val cursor = (database as AndroidSqlDatabase).query("PRAGMA index_xinfo(`$name`)")
            // use closes the cursor on every path, including the early return of null.
            cursor.use {
                val seqnoColumnIndex = cursor.getColumnIndex("seqno")
                val cidColumnIndex = cursor.getColumnIndex("cid")
                val nameColumnIndex = cursor.getColumnIndex("name")
                val descColumnIndex = cursor.getColumnIndex("desc")
                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                    return null
                }
                // TreeMaps keyed by seqno put columns and their sort orders in index position
                // order, whatever order the rows come in. Both lists stay aligned by position.
                val columnsMap = TreeMap<Int, String>()
                val ordersMap = TreeMap<Int, String>()
                while (cursor.moveToNext()) {
                    // Negative column ids belong to the rowid/expression entries, not to real columns.
                    if (cursor.getInt(cidColumnIndex) < 0) {
                        continue
                    }
                    val seqno = cursor.getInt(seqnoColumnIndex)
                    val columnName = cursor.getString(nameColumnIndex)
                    // Any desc value above zero counts as descending; zero means ascending.
                    val order = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
                    columnsMap[seqno] = columnName
                    ordersMap[seqno] = order
                }
                val columns = columnsMap.values.toList()
                val orders = ordersMap.values.toList()
                return TableSchema.IndexInfo(name, unique, columns, orders)
            }
        }

        @JvmStatic
        fun readForeignKeys(cursor: Cursor): List<TableSchema.ForeignKeyEntry> {
            // Reads from the cursor's current position to the end and leaves closing the cursor to
            // the caller. The columns are expected to exist, since no index is checked for -1.
            val idColumnIndex = cursor.getColumnIndex("id")
            val seqColumnIndex = cursor.getColumnIndex("seq")

            val fromColumnIndex = cursor.getColumnIndex("from")
            val toColumnIndex = cursor.getColumnIndex("to")
            val foreignKeys = buildList {
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(idColumnIndex)
                    val seq = cursor.getInt(seqColumnIndex)
                    val from = cursor.getString(fromColumnIndex)
                    val to = cursor.getString(toColumnIndex)
                    add(TableSchema.ForeignKeyEntry(id, seq, from, to))
                }
            }
            // The result is sorted using the entry type's own ordering, not the row order of the
            // cursor.
            return foreignKeys.sorted()
        }

        @JvmStatic
        fun segmentIndex(bytes: SegmentedBytes, pos: Int): Int {
            // directory holds one cumulative end offset per segment, so the segment for byte pos
            // is the first entry greater than pos, found by searching for pos + 1.
            val directory = bytes.directory
            val key = pos + 1
            var low = 0
            var high = bytes.segments.size - 1
            // Binary search over the cumulative segment end offsets.
            while (true) {
                val index: Int
                if (low <= high) {
                    index = (low + high) ushr 1
                    val value = directory[index]
                    if (value < key) {
                        low = index + 1
                        continue
                    }
                    if (value > key) {
                        high = index - 1
                        continue
                    }
                } else {
                    // A miss leaves low at the insertion point; -low - 1 followed by inv() below
                    // gives low back. For example, with ends [3, 7, 10] and pos 3 the key is 4,
                    // the search ends with low = 1, and segment 1 is returned. With pos 2 the key
                    // 3 hits index 0 exactly.
                    index = -low - 1
                }
                return if (index < 0) index.inv() else index
            }
        }

        @JvmStatic
        suspend fun runCompletionAction(
            collector: FlowCollector<Any?>,
            action: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
            cause: Throwable?
        ) {
            try {
                collector.action(cause)
            } catch (e: Throwable) {
                // An exception thrown by the completion action wins. The original cause is
                // attached to it as suppressed, unless there was none or it is the same object,
                // which cannot suppress itself.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        @JvmField
        var pendingCount: Int = 0

        @JvmField
        val styleableAttrs = intArrayOf(2130968778, 2130968921, 2130969790)

        @JvmField
        val defaultInstance = ContextHelper()

        @JvmField
        val secondInstance = ContextHelper()

        @JvmField
        val thirdInstance = ContextHelper()

        @JvmField
        val fourthInstance = ContextHelper()

        @JvmField
        var application: Application? = null

        @JvmStatic
        fun buildPageFileName(list: List<String>, page: Int): String {
            // An empty list gives the empty string, not a file name.
            if (list.isEmpty()) {
                return ""
            }
            val parts: MutableList<String> = ArrayList()
            var partCount = 0
            for (fileName in list) {
                // Drop the ".html" extension before splitting into parts.
                val baseName = fileName.substring(0, fileName.length - 5)
                val pieces = baseName.split("-")
                // The first name fixes the number of parts. Later names overwrite a part by
                // position only where their piece is non-empty.
                if (parts.isEmpty()) {
                    partCount = pieces.size
                    parts.addAll(pieces)
                    continue
                }
                val size = pieces.size
                for (index in 0 until size) {
                    val piece = pieces[index]
                    if (piece.isNotEmpty()) {
                        parts[index] = piece
                    }
                }
            }
            // Replaces the fourth part from the end with the page number. For example,
            // ["list-12-0-1-2-3.html"] with page 5 gives "list-12-5-1-2-3.html".
            parts[partCount - 4] = page.toString()
            return "${parts.joinToString("-")}.html"
        }

        @JvmStatic
        fun setLocale(context: Context, locale: Locale): Boolean {
            // The new locale is saved in memory and in preferences before the comparison, so it is
            // stored even when the method returns false.
            LanguageSettings.selectedLocale = locale
            context.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit()
                .putString("key_language", locale.language)
                .putString("key_country", locale.country).apply()
            // Returns false when the context already shows this locale; in that case no resources
            // are changed and no refresh happens.
            if (LocaleUtils.getCurrentLocale(context) == locale) {
                return false
            }

            LocaleUtils.getCurrentLocale(context)
            LocaleUtils.applyLocale(context.resources, locale)
            val app = application
            // The application's resources get the locale too, unless the context is the
            // application itself, which was updated just above.
            if (context !== app) {
                LocaleUtils.applyLocale(app!!.resources, locale)
            }

            LocaleUtils.refresh(context)
            return true
        }

        @JvmStatic
        fun requireProvided(o: Any?): Any? {
            // Throws NullPointerException with this message when o is null; otherwise returns o
            // unchanged.
            Objects.requireNonNull(o, "Cannot return null from a non-@Nullable @Provides method")
            return o
        }

        @JvmStatic
        fun requireProvidedValue(o: Any?): Any? {
            Objects.requireNonNull(o, "Cannot return null from a non-@Nullable @Provides method")
            return o
        }

        @JvmStatic
        fun addIfNotEmpty(list: MutableList<String>, value: FlagValue) {
            // Null and empty strings are both skipped; the !! below is reached only for a
            // non-empty string.
            val str = value.get() as String?
            if (!TextUtils.isEmpty(str)) {
                list.add(str!!)
            }
        }

        @JvmStatic
        @Throws(InvalidEncodingException::class)
        fun decodeTwoBytes(b: Byte, b1: Byte, cs: CharArray, i: Int) {
            // Lead bytes below -62 (0xC0 and 0xC1) can only form overlong encodings, so they are
            // rejected along with a second byte that is not a continuation byte.
            if (b < -62 || isNotTrailingByte(b1)) {
                throw InvalidEncodingException.invalidUtf8()
            }
            // Keeps 5 bits from the lead byte and 6 from the continuation byte, giving values
            // U+0080 to U+07FF.
            cs[i] = ((b.toInt() and 0x1f) shl 6 or (b1.toInt() and 0x3f)).toChar()
        }

        @JvmStatic
        @Throws(InvalidEncodingException::class)
        fun decodeThreeBytes(b: Byte, b1: Byte, b2: Byte, cs: CharArray, i: Int) {
            if (!isNotTrailingByte(b1)) {
                // Reject overlong encodings and UTF-16 surrogate code points.
                if (b.toInt() == -32 && b1 < -96) {
                    throw InvalidEncodingException.invalidUtf8()
                }
                if (b.toInt() == -19 && b1 >= -96) {
                    throw InvalidEncodingException.invalidUtf8()
                }
                if (!isNotTrailingByte(b2)) {
                    // Keeps 4, 6 and 6 bits and writes one char at i.
                    cs[i] = ((b.toInt() and 0xf) shl 12 or
                            ((b1.toInt() and 0x3f) shl 6) or (b2.toInt() and 0x3f)).toChar()
                    return
                }
            }
            // Reached when either continuation byte is not a continuation byte.
            throw InvalidEncodingException.invalidUtf8()
        }

        @JvmStatic
        fun extractTitle(s: String, excludeSongs: Boolean): String? {
            // Takes the text between the first opening bracket and the first closing bracket
            // after it. With excludeSongs the whole string is checked, not just the title. Results
            // under two characters give null.
            val open = s.indexOf("\u300a")
            // With no opening bracket, open is -1 and the close search starts at 0. The null check
            // below handles this case, so a lone closing bracket is not used.
            val close = s.indexOf("\u300b", open + 1)
            if (open < 0 || close < 0) {
                return null
            }
            val title = s.substring(open + 1, close)
            // A title containing this fixed two-character string gives null.
            if (title.contains("\u7535\u5f71")) {
                return null
            }
            if (excludeSongs) {
                if (s.contains("\u5531")) {
                    return null
                }
                if (s.contains("\u6b4c")) {
                    return null
                }
                if (s.contains("\u66f2")) {
                    return null
                }
            }
            // This fixed two-character string is removed wherever it occurs before the length
            // check. A title made only of it therefore becomes empty and gives null.
            val trimmed = title.replace("\u89e3\u8bf4", "")
            return if (trimmed.isNotEmpty() && 2 <= trimmed.length) {
                trimmed
            } else {
                null
            }
        }

        @JvmStatic
        fun resolveUrl(value: String?): String? {
            // Null input returns null at once.
            var s = value ?: return value
            // The value may be Base64-encoded up to twice.
            var attempt = 1
            while (attempt < 3) {
                if (s.startsWith("http")) return s
                if (s.startsWith("/")) {
                    return "http:$s"
                }

                // Invalid Base64 makes Base64.decode throw IllegalArgumentException, which is not
                // caught here.
                s = String(Base64.decode(s, 0), Charsets.UTF_8)
                attempt++
            }
            // A value that still is not a URL after two decodes gives the empty string, not null.
            return ""
        }

        @JvmStatic
        fun boundsOf(corners: FloatArray): RectF {
            // Starts inverted, with left and top at +infinity and right and bottom at -infinity,
            // so the first point sets all four edges.
            val bounds = RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
            for (i in 1 until corners.size step 2) {
                // Coordinates are rounded to one decimal place first; for example, 1.26 becomes
                // round(12.6) / 10 = 1.3. This way tiny float errors do not change the bounds.
                val x = Math.round(corners[i - 1] * 10.0f) / 10.0f
                val y = Math.round(corners[i] * 10.0f) / 10.0f
                val left = bounds.left
                bounds.left = if (x < left) x else left
                val top = bounds.top
                bounds.top = if (y < top) y else top
                val right = bounds.right
                bounds.right = if (x > right) x else right
                val bottom = bounds.bottom
                bounds.bottom = if (y > bottom) y else bottom
            }
            // With fewer than two values the edges stay infinite, and sort() swaps them, giving
            // left and top -infinity and right and bottom +infinity.
            bounds.sort()
            return bounds
        }

        @JvmStatic
        fun chooseCharset(contentType: ContentType?): Pair<Charset, ContentType?> {
            var charset: Charset = Charsets.UTF_8
            var finalContentType: ContentType? = contentType
            if (contentType != null) {
                // Passing null as the default makes a missing charset show up as null instead of
                // falling back.
                val resolvedCharset = contentType.charset(null)
                if (resolvedCharset == null) {
                    // A type without a charset gets UTF-8 declared, for example "text/plain"
                    // becomes "text/plain; charset=utf-8". If that text no longer parses, the
                    // content type is dropped to null, while the charset stays UTF-8.
                    val withCharset = "$contentType; charset=utf-8"
                    finalContentType = try {
                        withCharset.toMediaType()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else {
                    charset = resolvedCharset
                }
            }
            return Pair(charset, finalContentType)
        }

        @JvmStatic
        fun putValue(bundle: Bundle, o: Any) {
            // Only Double and Long keep their number type. Every other value, Int and Float
            // included, is stored as its toString() text under the same key.
            if (o is Double) {
                bundle.putDouble("value", o)
                return
            }
            if (o is Long) {
                bundle.putLong("value", o)
                return
            }
            bundle.putString("value", o.toString())
        }

        @JvmStatic
        fun charsetOf(contentType: ContentType?): Charset {
            var charset: Charset = Charsets.UTF_8
            if (contentType != null) {
                // A missing or unnamed charset falls back to UTF-8 through the default passed
                // here.
                val resolved = contentType.charset(charset)
                if (resolved != null) {
                    charset = resolved
                }
            }
            return charset
        }

        @JvmStatic
        fun rootCause(e: Throwable?): Throwable {
            // Null throws IllegalArgumentException. A throwable with no cause is returned as its
            // own root.
            require(e != null) { "Cannot unwrap null throwable" }
            var root: Throwable = e
            var current: Throwable? = e
            while (current != null) {
                root = current
                current = current.cause
            }
            return root
        }

        @JvmStatic
        fun syncResourcesLocale(context: Context) {
            val resources = context.resources
            // Skips the update when resources is null or already uses the selected locale; the
            // selected locale is looked up through application.
            if (resources != null && LocaleUtils.getLocale(resources.configuration) != LanguageSettings.getSelectedLocale(application)) {
                LocaleUtils.applyLocale(resources, LanguageSettings.getSelectedLocale(application))
            }
        }

        @JvmStatic
        fun getConditionalProperty(bundle: Bundle, key: String, type: Class<*>, defaultValue: Any?): Any? {
            // A missing key and a key stored with null both give the default.
            val value = bundle.get(key) ?: return defaultValue
            // A value of the wrong type throws, naming the key and both class names, instead of
            // being cast later.
            if (!type.isAssignableFrom(value.javaClass)) {
                throw IllegalStateException(
                    String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        key, type.canonicalName, value.javaClass.canonicalName
                    )
                )
            }
            return value
        }

        @JvmStatic
        fun writeBoolean(parcel: Parcel, id: Int, value: Boolean) {
            // 0x40000 is 4 shl 16: the upper half of the header holds the 4-byte payload length
            // and the lower half holds the id. Ids must therefore fit in 16 bits.
            parcel.writeInt(id or 0x40000)
            parcel.writeInt(if (value) 1 else 0)
        }

        @JvmStatic
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
            // Null writes nothing at all, not even a header, so the field is simply absent.
            if (bundle == null) return
            val headerStart = beginObjectHeader(parcel, id)
            parcel.writeBundle(bundle)
            finishObjectHeader(parcel, headerStart)
        }

        @JvmStatic
        fun writeByteArray(parcel: Parcel, id: Int, bArr: ByteArray?) {
            if (bArr == null) return
            val headerStart = beginObjectHeader(parcel, id)
            parcel.writeByteArray(bArr)
            finishObjectHeader(parcel, headerStart)
        }

        @JvmStatic
        fun writeFloat(parcel: Parcel, id: Int, value: Float) {
            parcel.writeInt(id or 0x40000)
            parcel.writeFloat(value)
        }

        @JvmStatic
        fun writeIBinder(parcel: Parcel, id: Int, iBinder: IBinder?) {
            if (iBinder == null) {
                return
            }
            val headerStart = beginObjectHeader(parcel, id)
            parcel.writeStrongBinder(iBinder)
            finishObjectHeader(parcel, headerStart)
        }

        @JvmStatic
        fun writeInt(parcel: Parcel, id: Int, value: Int) {
            parcel.writeInt(id or 0x40000)
            parcel.writeInt(value)
        }

        @JvmStatic
        fun writeIntArray(parcel: Parcel, id: Int, iArr: IntArray?) {
            if (iArr == null) return
            val headerStart = beginObjectHeader(parcel, id)
            parcel.writeIntArray(iArr)
            finishObjectHeader(parcel, headerStart)
        }

        @JvmStatic
        fun writeLong(parcel: Parcel, id: Int, value: Long) {
            // 0x80000 is 8 shl 16, the length of the 8-byte long that follows.
            parcel.writeInt(id or 0x80000)
            parcel.writeLong(value)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) return
            val headerStart = beginObjectHeader(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishObjectHeader(parcel, headerStart)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, id: Int, str: String?) {
            if (str == null) return
            val headerStart = beginObjectHeader(parcel, id)
            parcel.writeString(str)
            finishObjectHeader(parcel, headerStart)
        }

        @JvmStatic
        fun writeStringArray(parcel: Parcel, id: Int, strArr: Array<String?>?) {
            if (strArr == null) return
            val headerStart = beginObjectHeader(parcel, id)
            parcel.writeStringArray(strArr)
            finishObjectHeader(parcel, headerStart)
        }

        @JvmStatic
        fun writeTypedArray(parcel: Parcel, id: Int, parcelableArr: Array<Parcelable?>?, flags: Int) {
            if (parcelableArr == null) return
            val headerStart = beginObjectHeader(parcel, id)
            val length = parcelableArr.size
            // The element count goes first. Each null element is written as a single 0 with no
            // body.
            parcel.writeInt(length)
            for (index in 0 until length) {
                val parcelable = parcelableArr[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeTypedItemWithSize(parcel, parcelable, flags)
                }
            }
            finishObjectHeader(parcel, headerStart)
        }

        @JvmStatic
        fun writeTypedList(parcel: Parcel, id: Int, list: List<Parcelable?>?) {
            if (list == null) return
            val headerStart = beginObjectHeader(parcel, id)
            val size = list.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val parcelable = list[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // List elements are always written with flags 0, unlike writeTypedArray, which
                    // passes its flags on.
                    writeTypedItemWithSize(parcel, parcelable, 0)
                }
            }
            finishObjectHeader(parcel, headerStart)
        }

        // Writes the field header with a placeholder size; finishObjectHeader fills the size in.
        @JvmStatic
        fun beginObjectHeader(parcel: Parcel, id: Int): Int {
            // An upper half of all ones marks a header whose length is in the next int. That int
            // is written as 0 here and filled in by finishObjectHeader. The returned position is
            // where the payload starts.
            parcel.writeInt(id or -0x10000)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        @JvmStatic
        fun writeStringList(parcel: Parcel, id: Int, list: List<String?>?) {
            if (list == null) return
            val headerStart = beginObjectHeader(parcel, id)
            parcel.writeStringList(list)
            finishObjectHeader(parcel, headerStart)
        }

        @JvmStatic
        fun finishObjectHeader(parcel: Parcel, headerStart: Int) {
            val dataPosition = parcel.dataPosition()
            // headerStart - 4 is the placeholder int. For example, if the payload starts at 8 and
            // ends at 28, 20 is written at position 4, and the position returns to 28 so writing
            // can continue.
            parcel.setDataPosition(headerStart - 4)
            parcel.writeInt(dataPosition - headerStart)
            parcel.setDataPosition(dataPosition)
        }

        @JvmStatic
        fun writeTypedItemWithSize(parcel: Parcel, parcelable: Parcelable, flags: Int) {
            val sizePosition = parcel.dataPosition()
            // Writes 1 as a placeholder, then overwrites it with the item's byte length once the
            // item has been written. The position is put back at the end of the item afterwards.
            parcel.writeInt(1)
            val startPosition = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val endPosition = parcel.dataPosition()
            parcel.setDataPosition(sizePosition)
            parcel.writeInt(endPosition - startPosition)
            parcel.setDataPosition(endPosition)
        }

        @JvmStatic
        fun logError(message: String, e: Exception) {
            // Always logs at error level under one fixed tag, with the exception's stack trace.
            Log.e("OMIDLIB", message, e)
        }

        @JvmStatic
        fun singletonSet(o: Any?): Set<Any?> {
            // Returns an immutable one-element set; null is allowed as that element.
            return Collections.singleton(o)
        }

        // Scrambles the bits of a hash code to spread it over the table.
        @JvmStatic
        fun smear(hashCode: Int): Int {
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun smearedHash(o: Any?): Int {
            // Null hashes as 0, and smear(0) is 0, so null and a zero hash code land in the same
            // place.
            return smear(o?.hashCode() ?: 0)
        }

        @JvmStatic
        fun throwIfFailure(o: Any?) {
            // Anything that is not a Failure, null included, passes without effect.
            if (o is Outcome.Failure) {
                throw o.exception
            }
        }

        @JvmStatic
        fun checkRequirementSet(o: Any?, type: Class<*>) {
            if (o == null) {
                // For example, a missing value of type java.lang.String throws "java.lang.String
                // must be set".
                throw IllegalStateException("${type.canonicalName} must be set")
            }
        }

        @JvmStatic
        fun createFailure(exception: Throwable): Any {
            // Wraps the exception so it can be passed on as a value; throwIfFailure rethrows it.
            return Outcome.Failure(exception)
        }

        @JvmStatic
        fun checkBuilderRequirement(o: Any?, type: Class<*>) {
            if (o == null) {
                throw IllegalStateException("${type.canonicalName} must be set")
            }
        }

        @JvmStatic
        fun cornersOf(rect: RectF): FloatArray {
            // Corners go in the order left-top, right-top, right-bottom, left-bottom as x, y
            // pairs, which is the layout boundsOf reads back.
            val corners = FloatArray(8)
            val left = rect.left
            corners[0] = left
            val top = rect.top
            corners[1] = top
            val right = rect.right
            corners[2] = right
            corners[3] = top
            corners[4] = right
            val bottom = rect.bottom
            corners[5] = bottom
            corners[6] = left
            corners[7] = bottom
            return corners
        }
    }
}
