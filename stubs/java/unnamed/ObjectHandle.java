package unnamed;

/** Stands in for Play services' object wrapper passed across the service boundary: holds one object. */
public final class ObjectHandle<T> {
    public final T value;

    public ObjectHandle(T value) {
        this.value = value;
    }
}
