/*
 * Exposes a SettableFutureImpl as a Guava ListenableFuture, forwarding get, isDone, cancel and
 * listener registration to it. A failed set is reported, not thrown.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A listenable future whose result is set once through {@link #setValue(Object)} or
 * {@link #setException(Throwable)}; further calls are reported and return false.
 */

public class SettableListenableFuture implements ListenableFuture {
  public final SettableFutureImpl future = new SettableFutureImpl();

    public final boolean setValue(Object o) {
      var added = future.set(o);
      // A false result means the wrapped future already has an outcome; an IllegalStateException
      // goes to the registry's error reporter under "SettableFuture", and the caller sees only the
      // false return.
      if (!added) {
          var exception = new IllegalStateException("Provided SettableFuture with multiple values.");
          ServiceRegistry.instance.errorReporter.report(exception, "SettableFuture");
      }

      return added;
    }

    public final boolean setException(Throwable exception) {
      var added = future.setException(exception);
      // Handled the same way as setValue: a refused exception is reported, not thrown.
      if (!added) {
          var illegalStateException = new IllegalStateException("Provided SettableFuture with multiple values.");
          ServiceRegistry.instance.errorReporter.report(illegalStateException, "SettableFuture");
      }

      return added;
    }

  @Override
  public final Object get() throws InterruptedException, ExecutionException {
    return future.get();
  }

  @Override
  public final boolean isCancelled() {
    // True only when the wrapped future's stored value is a CancelledState; a set value or
    // exception gives false.
    return future.value instanceof CancelledState;
  }

  @Override
  public final boolean isDone() {
    return future.isDone();
  }

  @Override
  public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    return future.get(timeout, unit);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return future.cancel(mayInterruptIfRunning);
  }

  @Override
  public final void addListener(Runnable listener, Executor executor) {
    future.addListener(listener, executor);
  }

}
