/*
 * Builds a new AvFacade on every get() from a Config, an engine and a Reporter taken from three
 * suppliers; the second supplier must be an EngineSupplier or the cast throws ClassCastException.
 */
package unnamed;

public final class AvProviderFactory implements Supplier {
    public final Supplier first;
    public final Supplier second;
    public final Supplier third;

    public AvProviderFactory(Supplier supplier, Supplier supplier2, Supplier supplier3) {
        this.first = supplier;
        this.second = supplier2;
        this.third = supplier3;
    }

    @Override
    public final AvFacade get() {
        return new AvFacade((Config) this.first.get(), ((EngineSupplier) this.second).get(), (Reporter) this.third.get());
    }
}
