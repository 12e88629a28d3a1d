/*
 * Supplies a reflective Constructor on demand, and the lookup may fail with any of the declared
 * reflection exceptions, which callers must handle.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface ConstructorProvider {
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
