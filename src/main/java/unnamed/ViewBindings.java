/*
 * Gathers unrelated helpers in one class: instance methods act as empty lifecycle and
 * configuration callbacks, a parser hook, a refreshing item callback, card radius and padding
 * handling, and a key-parameter serializer, while static methods build lists, format strings,
 * report coroutine errors, fill media formats and convert units. The one non-final static field,
 * sharedLoader, is filled once under the lock instance by getImageLoader and then returned to
 * callers. setRadius and updatePadding share state through the background returned by
 * getCardBackground: setRadius writes to it, then updatePadding reads the corner radius and shadow
 * size back from it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView$a;

import com.just.agentweb.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class has no instance fields, so the static ViewBindings constants below differ only by
 * identity.
 */
public class ViewBindings implements LifecycleCallbacks, ItemCallback, DefaultParamsFactory, ConfigurationListener, ScaledParser, KeySerializerFunction {
    /**
     * Null until getImageLoader first obtains or builds a loader; after that it is reused.
     */
    public static PictureLoader sharedLoader;
    public static final ContinuationRef[] EMPTY_ARRAY = new ContinuationRef[0];
    /**
     * Monitor for getImageLoader's synchronized block.
     */
    public static final ViewBindings lock = new ViewBindings();
    public static final ViewBindings secondary = new ViewBindings();
    /**
     * Code that reads these attributes by position depends on this exact order.
     */
    public static final int[] cardViewAttrs = new int[] { android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop };
    public static final ViewBindings nullSink = new ViewBindings();
    public static final ViewBindings noopHandler = new ViewBindings();
    public static final SizedPool sizedPool = new SizedPool(2);
    public static final CounterState zeroCounter = new CounterState(0);
    public static final ViewBindings defaultInstance = new ViewBindings();
    public static final SlotCache eightSlotCache = new SlotCache(8);
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final ViewBindings placeholder = new ViewBindings();

    /**
     * Delegates unchanged to ValueParsers.parse; a ParseFailure from it propagates to the caller.
     */
    @Override
    public Object evaluate(final JsonInput reader, final float n) throws ParseFailure {
        return ValueParsers.parse(reader, n);
    }

    /**
     * Offers t to each registered handler, then attaches a context diagnostic and passes t to the
     * current thread's uncaught-exception handler. A handler that throws does not stop the loop;
     * its failure is sent to the uncaught handler right away, and the remaining handlers still
     * run.
     */
    public static final void reportCoroutineException(final ExecutionContext context, final Throwable t) {
        for (final CoroutineErrorHandler handler : (List<CoroutineErrorHandler>) CoroutineErrorHandlers.handlers) {
            try {
                handler.handleException(t);
            }
            catch (Throwable t2) {
                Throwable ex;
                // When the handler rethrew t itself, t is reported directly instead of being
                // wrapped in an exception whose cause and suppressed entry would both be t.
                if (t == t2) {
                    ex = t;
                }
                else {
                    ex = new RuntimeException("Exception while trying to handle coroutine exception", t2);
                    ExceptionUtils.addSuppressed(ex, t);
                }
                final Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, ex);
            }
        }
        // Any failure while attaching the DiagnosticContextException is swallowed so that the
        // final uncaught report still happens.
        try {
            ExceptionUtils.addSuppressed(t, new DiagnosticContextException(context));
        }
        catch (Throwable t3) {}
        final Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, t);
    }

    /**
     * Lazy initialization with a double check: the first call uses the application context's
     * provide() result when that context is an ItemProvider and the result is non-null, otherwise
     * LoaderBuilder.build(context); later calls skip the lock.
     */
    public static final PictureLoader getImageLoader(final Context context) {
        PictureLoader sharedLoader;
        if ((sharedLoader = ViewBindings.sharedLoader) == null) {
            synchronized (ViewBindings.lock) {
                // Checked again under the lock, so threads that raced past the first check build
                // only one loader.
                if ((sharedLoader = ViewBindings.sharedLoader) == null) {
                    Object provider = null;
                    final Context applicationContext = context.getApplicationContext();
                    if (applicationContext instanceof ItemProvider) {
                        provider = applicationContext;
                    }
                    final ItemProvider itemProvider = (ItemProvider)provider;
                    PictureLoader provide;
                    if (itemProvider != null) {
                        provide = itemProvider.provide();
                    }
                    else {
                        provide = null;
                    }
                    if ((sharedLoader = provide) == null) {
                        sharedLoader = LoaderBuilder.build(context);
                    }
                    ViewBindings.sharedLoader = sharedLoader;
                }
            }
        }
        return sharedLoader;
    }

    /**
     * Replaces each %s from left to right with the next argument's string form; leftover arguments
     * are appended in square brackets, and extra placeholders stay literal. Example: ("a=%s", 1,
     * 2) gives "a=1 [2]", and ("%s-%s", 1) gives "1-%s". The caller's array is overwritten with
     * those strings.
     */
    public static String lenientFormat(final String s, final Object... array) {
        int i = 0;
        while (i < array.length) {
            final Object o = array[i];
            String s2;
            if (o == null) {
                s2 = "null";
            }
            else {
                // An argument whose toString throws an Exception is logged and shown as
                // <Class@hash threw ExceptionClass>, so formatting still completes.
                try {
                    s2 = o.toString();
                }
                catch (Exception ex) {
                    final String name = o.getClass().getName();
                    final String hexString = Integer.toHexString(System.identityHashCode(o));
                    s2 = new StringBuilder(hexString.length() + name.length() + 1).append(name).append('@').append(hexString).toString();
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, String.valueOf(s2).length() != 0 ? "Exception during lenientFormat for ".concat(String.valueOf(s2)) : new String("Exception during lenientFormat for "), ex);
                    final String name2 = ex.getClass().getName();
                    s2 = new StringBuilder(9 + String.valueOf(s2).length() + name2.length()).append("<").append(s2).append(" threw ").append(name2).append(">").toString();
                }
            }
            array[i] = s2;
            ++i;
        }
        // Allows 16 characters per argument; this only sets the initial capacity.
        final StringBuilder sb = new StringBuilder(s.length() + array.length * 16);
        int index = 0;
        int i2 = 0;
        while (i2 < array.length) {
            final int index2 = s.indexOf("%s", index);
            if (index2 == -1) {
                break;
            }
            sb.append(s, index, index2);
            sb.append(array[i2]);
            index = index2 + 2;
            ++i2;
        }
        sb.append(s, index, s.length());
        if (i2 < array.length) {
            sb.append(" [");
            sb.append(array[i2++]);
            while (i2 < array.length) {
                sb.append(", ");
                sb.append(array[i2]);
                ++i2;
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Only the caller that moves the counter from 0 dispatches; later callers see a nonzero value
     * and do nothing.
     */
    public static void runOnce(final ResultObserver observer, final AtomicInteger atomicInteger, final OnceDispatcher dispatcher) {
        if (atomicInteger.getAndIncrement() == 0) {
            dispatcher.dispatch(observer);
        }
    }

    /**
     * Size 0 returns the shared empty list and size 1 a new singleton of the element; a larger
     * list is returned as the same object.
     */
    public static final List copyListOrEmpty(List list) {
        final int size = list.size();
        if (size != 0) {
            if (size == 1) {
                list = singletonList2(list.get(0));
            }
        }
        else {
            list = EmptyListHolder.INSTANCE;
        }
        return list;
    }

    @Override
    public void onResume() {
    }

    @Override
    public Object createDefaultParams() {
        final FlagValues flags = FlagHolders.DEFAULTS;
        return DefaultParamsSource.INSTANCE.current().newParams();
    }

    /**
     * Each element must be a byte[]; it is stored, in list order, under a key built from "csd-"
     * and its index, and ByteBuffer.wrap shares the array's bytes instead of copying them.
     */
    public static void setCodecSpecificData(final MediaFormat mediaFormat, final List list) {
        for (int i = 0; i < list.size(); ++i) {
            mediaFormat.setByteBuffer(HashCodeUtil.concat("csd-", i), ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }

    /**
     * Stores next only into an empty reference and then returns true. If a value is already
     * present, next is disposed and false is returned, and ProtocolViolation goes to ErrorHooks
     * unless the present value is DISPOSED, so a set after disposal stays silent. clazz only names
     * the type in the message.
     */
    public static boolean setOnce(final AtomicReference atomicReference, final DisposableResource next, final Class clazz) {
        Objects.requireNonNull(next, "next is null");
        if (!atomicReference.compareAndSet(null, next)) {
            next.dispose();
            if (atomicReference.get() != DisposalState.DISPOSED) {
                final String name;
                ErrorHooks.onError(new ProtocolViolation("It is not allowed to subscribe with a(n) " + (name = clazz.getName()) + " multiple times. Please create a fresh instance of " + name + " and subscribe that to the target source instead."));
            }
            return false;
        }
        return true;
    }

    @Override
    public void onCancel() {
    }

    /**
     * Returns the same list with readOnly set; a non-null root throws IllegalStateException, and
     * checkMutable runs before the flag is set.
     */
    public static final List makeImmutable(final List list) {
        final BuildableList list2 = (BuildableList)list;
        if (list2.root != null) {
            throw new IllegalStateException();
        }
        list2.checkMutable();
        list2.readOnly = true;
        return list2;
    }

    /**
     * The result of mkdirs is ignored, so an existing cache directory is fine.
     */
    public static final CacheStore createDiskCache(final CacheOwner owner, final Context context, final CacheStore.Config config) {
        final Bitmap.Config[] configs = BitmapConfigs.VALID_CONFIGS;
        final File cacheDir = context.getCacheDir();
        cacheDir.mkdirs();
        return new FileCacheStore(owner, cacheDir, config);
    }

    /**
     * Searches each direct child's subtree in order and returns the first match; view itself is
     * never matched, and a non-ViewGroup yields null.
     */
    public static View findViewByIdDeep(final View view, final int n) {
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                final View viewById = viewGroup.getChildAt(i).findViewById(n);
                if (viewById != null) {
                    return viewById;
                }
            }
        }
        return null;
    }

    @Override
    public void onConfigure(final ConfigSpec spec) {
    }

    /**
     * The radius and both compat-padding flags are stored, and the background is updated and
     * invalidated, only when one of them differs from the stored values; updatePadding runs on
     * every call.
     */
    public void setRadius(final CardDelegate delegate, final float radius) {
        final RoundRectBackground cardBackground = this.getCardBackground(delegate);
        final CardView$a cardViewDelegate = (CardView$a)delegate;
        final boolean useCompatPadding = cardViewDelegate.this$0.getUseCompatPadding();
        final boolean compatPadding = cardViewDelegate.a();
        if (radius != cardBackground.cornerRadius || cardBackground.useCompatPadding != useCompatPadding || cardBackground.compatPadding != compatPadding) {
            cardBackground.cornerRadius = radius;
            cardBackground.useCompatPadding = useCompatPadding;
            cardBackground.compatPadding = compatPadding;
            cardBackground.updateBounds(null);
            cardBackground.invalidateSelf();
        }
        this.updatePadding(delegate);
    }

    /**
     * With compat padding off, all four arguments to b are zero. Otherwise ShadowPadding values
     * are rounded up, so 4.2 becomes 5; the horizontal value goes to the first and third arguments
     * and the vertical value to the second and fourth.
     */
    public void updatePadding(final CardDelegate delegate) {
        final CardView$a cardViewDelegate = (CardView$a)delegate;
        if (!cardViewDelegate.this$0.getUseCompatPadding()) {
            cardViewDelegate.b(0, 0, 0, 0);
            return;
        }
        final float cornerRadius = this.getCornerRadius(delegate);
        final float shadowSize = this.getShadowSize(delegate);
        final int n = (int)Math.ceil(ShadowPadding.horizontalPadding(cornerRadius, shadowSize, cardViewDelegate.a()));
        final int n2 = (int)Math.ceil(ShadowPadding.verticalPadding(cornerRadius, shadowSize, cardViewDelegate.a()));
        cardViewDelegate.b(n, n2, n, n2);
    }

    @Override
    public void onStop() {
    }

    /**
     * Fails with ClassCastException unless the delegate is a CardView$a whose field a holds a
     * RoundRectBackground.
     */
    public RoundRectBackground getCardBackground(final CardDelegate delegate) {
        return (RoundRectBackground)((CardView$a)delegate).a;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }

    public float getCornerRadius(final CardDelegate delegate) {
        return this.getCardBackground(delegate).cornerRadius;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onPause() {
    }

    public float getShadowSize(final CardDelegate delegate) {
        return this.getCardBackground(delegate).shadowSize;
    }

    /**
     * Maps the ChaCha20-Poly1305 variant to a Tink output prefix: TINK to TINK, CRUNCHY to
     * CRUNCHY, NO_PREFIX to RAW; any other variant throws GeneralSecurityException with its name.
     * The value is the bytes of ProtoMessage's default value.
     */
    @Override
    public SerializedKeyParams serializeKey(final KeyParams params) throws GeneralSecurityException {
        final ChaChaKeyParams chachaParams = (ChaChaKeyParams)params;
        final ParamsParser parser = ChaChaSerializers.PARSER;
        final TemplateBuilder builder = TemplateProto.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        builder.setValue(ProtoMessage.getDefaultValue().toBytes());
        final ChaChaVariant variant = chachaParams.variant;
        PrefixType prefixType;
        if (ChaChaVariant.TINK.equals(variant)) {
            prefixType = PrefixType.TINK;
        }
        else if (ChaChaVariant.CRUNCHY.equals(variant)) {
            prefixType = PrefixType.CRUNCHY;
        }
        else if (ChaChaVariant.NO_PREFIX.equals(variant)) {
            prefixType = PrefixType.RAW;
        }
        else {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
        }
        builder.setOutputPrefix(prefixType);
        return SerializedParamsFactory.create((TemplateProto)builder.build());
    }

    /**
     * Items that are not Refreshable throw ClassCastException.
     */
    @Override
    public void onItem(final Object o) {
        ((Refreshable)o).refresh();
    }

    /**
     * A null name is rejected by Intrinsics; createNamedToken, createNamedSlot, createNamedRef and
     * createNamedHandle behave the same way.
     */
    public static final PrefKeys.Key createNamedTag(final String s) {
        Intrinsics.checkNotNullParameter(s, "name");
        return new PrefKeys.Key(s);
    }

    /**
     * An empty list gives -1.
     */
    public static final int lastIndex(final List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    public static final PrefKeys.Key createNamedToken(final String s) {
        Intrinsics.checkNotNullParameter(s, "name");
        return new PrefKeys.Key(s);
    }

    /**
     * Collections.singletonList accepts null, so the one element may be null.
     */
    public static final List singletonList2(final Object o) {
        final List list = Collections.singletonList(o);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest integer; for
     * example, 10 at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
     */
    public static int dpToPx(final Context context, final double n) {
        return (int)(n * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static final List listOf(final Object... array) {
        Intrinsics.checkNotNullParameter(array, "elements");
        if (array.length > 0) {
            return ArrayHelpers.asList(array);
        }
        return EmptyListHolder.INSTANCE;
    }

    /**
     * Maps 0 to 4 onto 1 to 5 and any other input to 0; for example, 2 gives 3 and -1 gives 0.
     */
    public static int mapIndex(final int n) {
        if (n == 0) {
            return 1;
        }
        if (n == 1) {
            return 2;
        }
        if (n == 2) {
            return 3;
        }
        if (n == 3) {
            return 4;
        }
        if (n != 4) {
            return 0;
        }
        return 5;
    }

    public static final List listOfNullable(final Object o) {
        return (o != null) ? singletonList2(o) : EmptyListHolder.INSTANCE;
    }

    public static final PrefKeys.Key createNamedSlot(final String s) {
        Intrinsics.checkNotNullParameter(s, "name");
        return new PrefKeys.Key(s);
    }

    /**
     * When n is -1 nothing is written, so any existing value for s stays.
     */
    public static void setIntegerIfSet(final MediaFormat mediaFormat, final String s, final int n) {
        if (n != -1) {
            mediaFormat.setInteger(s, n);
        }
    }

    /**
     * Empty input gives a new empty ArrayList; otherwise the elements are copied into a new
     * ArrayList through ArrayCollection. mutableListOf does the same after a null check.
     */
    public static final ArrayList newArrayList(final Object... array) {
        if (array.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(new ArrayCollection(array, true));
    }

    public static final PrefKeys.Key createNamedRef(final String s) {
        Intrinsics.checkNotNullParameter(s, "name");
        return new PrefKeys.Key(s);
    }

    /**
     * Nulls sort first, the same reference (including two nulls) compares equal, and otherwise
     * compareTo decides; for example, (null, "a") gives -1.
     */
    public static final int compareNullable(final Comparable comparable, final Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Converts n with applyDimension under unit code 1 and then rounds to the nearest integer with
     * roundToInt instead of truncating.
     */
    public static final int dimenToPx(final int n, final Context context) {
        final Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        return MathHelpers.roundToInt(TypedValue.applyDimension(1, (float)n, resources.getDisplayMetrics()));
    }

    /**
     * Equals 4 times the density; for example, density 3.0 gives 12.0.
     */
    public static final float getDefaultRadius(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return view.getResources().getDisplayMetrics().density * 8.0f * 0.5f;
    }

    public static final PrefKeys.Key createNamedHandle(final String s) {
        Intrinsics.checkNotNullParameter(s, "name");
        return new PrefKeys.Key(s);
    }

    /**
     * Never returns normally.
     */
    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final ArrayList mutableListOf(final Object... array) {
        Intrinsics.checkNotNullParameter(array, "elements");
        if (array.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(new ArrayCollection(array, true));
    }

    public static String nullToEmpty(final String s) {
        final int marker = StringSupport.marker;
        if (s == null) {
            return "";
        }
        return s;
    }

    /** A new, modifiable ArrayList holding the elements in order (Kotlin's arrayListOf). */
    public static final java.util.ArrayList asList(final Object... array) {
        // The ArrayList constructor copies the elements, so later writes to the array do not
        // change the list.
        return new java.util.ArrayList(java.util.Arrays.asList(array));
    }
}
