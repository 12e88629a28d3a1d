package unnamed;

/** Stands in for a library type: what ItemProvider supplies on each call. Nothing calls a member of it. */
public interface Item {
}
