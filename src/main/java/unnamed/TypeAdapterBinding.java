/*
 * Pairs a Class with an adapter in two final public fields, set once by the constructor without
 * any checks.
 */
package unnamed;

/** A TypeAdapter bound to one exact type. */
public final class TypeAdapterBinding {
    public final Class<?> type;
    public final BaseTypeAdapter<?> adapter;

    public TypeAdapterBinding(Class<?> type, BaseTypeAdapter<?> adapter) {
        this.type = type;
        this.adapter = adapter;
    }
}
