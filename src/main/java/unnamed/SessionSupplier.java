/*
 * Each create call fetches a session from the source, cast to SessionSource, and wraps it in a new
 * SessionHolder.
 */
package unnamed;

/**
 * Supplies {@link SessionHolder} objects.
 */
public final class SessionSupplier implements Factory {
  public final Source source;

  public SessionSupplier(final Source source) {
    this.source = source;
  }

  @Override
  public final Object create() {
    return new SessionHolder(((SessionSource) source).getSession());
  }
}
