/*
 * Fills a signal message with a per-package value obtained by reflection. The builder's signal is
 * first set to "E", so that value stays in the message if the reflective call throws. The value is
 * then fetched through a reference kept in the shared SIGNATURE_CACHE for each package name. The
 * stored method is invoked at most once per reference, under double-checked locking. The result is
 * encoded and written over the "E" while the builder is locked.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdTask extends SignalTask {
    /**
     * Shared across every instance, so tasks for the same package name reuse one stored value.
     */
    public static final ReferenceCache SIGNATURE_CACHE = new ReferenceCache(2);
    public final Context context;

    @Override
    public final void collectSignature() throws IllegalAccessException, InvocationTargetException {
        MessageBuilder messageBuilder = this.builder;
        messageBuilder.prepare();
        SignalProto.setSignal((SignalProto) messageBuilder.instance, "E");
        Context context = this.context;
        AtomicReference reference = SIGNATURE_CACHE.forKey(context.getPackageName());
        if (reference.get() == null) {
            synchronized (reference) {
                // Checked a second time inside the lock, so two threads racing past the outer
                // check still invoke the method only once.
                if (reference.get() == null) {
                    reference.set((String) method.invoke(null, this.context));
                }
            }
        }
        String signature = (String) reference.get();
        // Locking on the builder keeps the prepare-and-set pair from interleaving with other
        // writers that lock the same builder.
        synchronized (this.builder) {
            MessageBuilder messageBuilder1 = this.builder;
            String encodedSignature = SignalEncoder.encode(signature.getBytes(), true);
            messageBuilder1.prepare();
            SignalProto.setSignal((SignalProto) messageBuilder1.instance, encodedSignature);
        }
    }

    public AppInstanceIdTask(SignalCollector owner, SignalCallback callback, int priority, Context context) {
        super(owner, "gL88T2vBvJS+jBemUvhPpVS5IeaU7cU4wFVgyT6PJl7pFldWXOd3mZxVZlQUSll5", "bObXLZFRWAdU6+me08AeNX2ciqxi45ddv3QSqAplzos=", callback, priority, 29);
        this.context = context;
    }
}
