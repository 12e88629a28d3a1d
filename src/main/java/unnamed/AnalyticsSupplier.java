/*
 * Serves as both supplier and consumer: supply returns what the shared FlagProvider instance's
 * current object reads, and accept stores nothing.
 */
package unnamed;

import java.util.Objects;

public final class AnalyticsSupplier implements ValueSupplier, ValueConsumer {
    public static final AnalyticsSupplier INSTANCE = new AnalyticsSupplier();
    public static final AnalyticsSupplier ALT_INSTANCE = new AnalyticsSupplier();

    @Override
    public Object supply() {
        FlagValue flag = FlagDefinitions.DEFAULT_FLAG;
        return FlagProvider.INSTANCE.get().read();
    }

    @Override
    public void accept(Object value) {
        // Throws on a null argument or on one that is not a ConfigHolder.Entry.
        Objects.requireNonNull((ConfigHolder.Entry)value);
    }

}
