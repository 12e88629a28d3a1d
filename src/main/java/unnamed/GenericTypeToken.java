/*
 * Reads T once at construction from the generic superclass of the direct subclass, which must name
 * T, or the ParameterizedType cast throws; getType and the field return that same Type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures the type argument of a subclass (class Foo extends GenericTypeToken<List<Video>>) for Gson, in the field type. */
public abstract class GenericTypeToken<T> {
    public final Type type;

    protected GenericTypeToken() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
