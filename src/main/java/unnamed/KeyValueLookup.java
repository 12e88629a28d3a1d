/*
 * Declares one lookup from a string key to an arbitrary object.
 */
package unnamed;

public interface KeyValueLookup {
    Object lookup(String key);
}
