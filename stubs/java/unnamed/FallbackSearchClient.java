package unnamed;

/** Stands in for Play services' local search client, used when no service can make one: it does nothing. */
public final class FallbackSearchClient {
}
