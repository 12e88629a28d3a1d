/*
 * Accepting any value always fails, because throw null raises a NullPointerException.
 */
package unnamed;

public final class NullSink implements Sink, Receiver {
  @Override
  public final void accept(final int t, final Object u) {
    throw null;
  }
}
