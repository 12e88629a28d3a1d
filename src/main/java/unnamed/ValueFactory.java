/*
 * Factory interface whose default create() always throws UnsupportedOperationException; types that
 * make values override it.
 */
package unnamed;

/** Makes a value on demand. A type that only acts as a tag makes none and refuses the call. */
public interface ValueFactory {
    default Object create() {
        throw new UnsupportedOperationException();
    }
}
