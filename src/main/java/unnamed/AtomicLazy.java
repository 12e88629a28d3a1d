/*
 * Kotlin Lazy that stores its result in field b with compare-and-set. Concurrent callers may each
 * run the initializer, but all of them return the first value stored. Once a value is stored the
 * initializer is dropped.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class AtomicLazy <T> implements Lazy <T>, Serializable {
  public static final AtomicReferenceFieldUpdater <AtomicLazy <?>, Object> VALUE_UPDATER = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater
      .newUpdater (AtomicLazy.class, Object.class, "b");

  public volatile Function0<? extends T> initializer;
  // holds the value; VALUE_UPDATER finds this field by its name
  public volatile Object b;


  public AtomicLazy (Function0<? extends T> init) {
    initializer = init;
    b = ChannelHelper.UNINITIALIZED;
  }

  @Override
  public final T getValue () {
    Object v = b;
    if (v != ChannelHelper.UNINITIALIZED) return (T) v;

    Function0<? extends T> init = initializer;
    if (init != null) {
      T initialized = init.invoke ();

      // Retries only while b still reads UNINITIALIZED. If another thread stored first, the loop
      // stops and that stored value is returned below instead of this thread's result.
      boolean replaced = false;
      do {
        if (VALUE_UPDATER.compareAndSet (this, ChannelHelper.UNINITIALIZED, initialized))
          replaced = true;
        else if (VALUE_UPDATER.get (this) != ChannelHelper.UNINITIALIZED)
          break;
      } while (!replaced);

      if (replaced) {
        initializer = null;
        return initialized;
      }
    }

    return (T) b;
  }

  /**
   * Serializing forces initialization, so the stream carries the value and never the initializer.
   */
  private Object writeReplace () {
    return new InitializedLazyValue (getValue ());
  }

  public final boolean isInitialized () {
    return b != ChannelHelper.UNINITIALIZED;
  }

  @Override
  public final String toString () {
    return isInitialized () ? String.valueOf (getValue ()) : "Lazy value not initialized yet.";
  }
}
