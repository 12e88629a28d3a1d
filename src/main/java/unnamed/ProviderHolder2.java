/*
 * Singleton supplier that returns one memoized DefaultProvidedValue, cast to ProvidedValue.
 */
package unnamed;

public final class ProviderHolder2 implements ValueSupplier {
  public static final ProviderHolder2 INSTANCE = new ProviderHolder2();
  /**
   * Memoizing a constant supplier means every get yields the same instance.
   */
  public final ValueSupplier delegate = SupplierUtils.memoize((ValueSupplier)(new ConstantSupplier((Object)(new DefaultProvidedValue()))));

  @Override
  public final Object get() {
    return (ProvidedValue)this.delegate.get();
  }
}
