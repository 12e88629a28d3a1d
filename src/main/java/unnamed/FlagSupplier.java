/*
 * Two shared instances act as a handler that forwards change notices to FlagListener objects and
 * as a source of a numeric flag value.
 */
package unnamed;

public final class FlagSupplier implements FlagHandler, FlagSource {
    public static final FlagSupplier INSTANCE = new FlagSupplier();
    public static final FlagSupplier ALTERNATE_INSTANCE = new FlagSupplier();

    @Override
    public void consume(Object obj) {
        ((FlagListener) obj).notifyChange();
    }

    @Override
    public Object getValue() {
        FlagInitState initState = FlagInit.INSTANCE;
        return Integer.valueOf((int) FlagDefaults.supplier.get().numericValue());
    }
}
