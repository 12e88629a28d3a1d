/*
 * Generic interface that supplies a value through three accessors: get, getOrNull and getDefault.
 */
package unnamed;

public interface ValueProvider<T> {
  Object get();

  Object getOrNull();

  Object getDefault();
}
