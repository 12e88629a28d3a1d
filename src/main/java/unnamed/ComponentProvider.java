/*
 * Hands out a component as a plain Object, so callers cast it.
 */
package unnamed;

/**
 * Supplies a component instance on demand.
 */
public interface ComponentProvider {
    Object get();
}
