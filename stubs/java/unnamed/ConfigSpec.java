package unnamed;

/** Stands in for a library type: the config that ConfigWithHeaders pairs with its header map. Nothing calls a member of it. */
public interface ConfigSpec {
}
