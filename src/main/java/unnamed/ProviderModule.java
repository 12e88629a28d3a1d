/*
 * Creates a T from a Context and lists the module classes it is compatible with.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public abstract interface ProviderModule<T> {
    T create(Context context);

    List<Class<? extends unnamed.ProviderModule<?>>> getCompatibleClasses();
}
