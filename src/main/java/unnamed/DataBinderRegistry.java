/*
 * mapper is built once during class initialization, so the first read of the field constructs the
 * DataBinderMapperImpl.
 */
package unnamed;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Holds the app's root data binder mapper; the binding classes read it so that the mapper chain
 * is loaded before they inflate.
 */
public final class DataBinderRegistry {
  public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

  private DataBinderRegistry() {
  }
}
