package unnamed;

import com.google.gson.TypeAdapter;

/** A Gson TypeAdapter that can be bound to one exact type. */
public abstract class BaseTypeAdapter<T> extends TypeAdapter<T> {
}
