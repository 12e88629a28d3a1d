package unnamed;

/** Stands in for a library type: the delegate that Wrapper holds. Nothing calls a member of it. */
public interface Delegate {
}
