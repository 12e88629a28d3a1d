package unnamed;

/** Stands in for the options of a Play services search client (none are read here). */
public final class SearchConfig {
}
