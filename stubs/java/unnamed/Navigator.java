package unnamed;

/** Stands in for a library type: the navigator that ScreenContext gives. Nothing calls a member of it. */
public interface Navigator {
}
