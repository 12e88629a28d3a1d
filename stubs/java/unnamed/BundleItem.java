package unnamed;

/** Stands in for a library type: the items whose array BundleArrayUtils.toBundles takes. Nothing calls a member of it. */
public interface BundleItem {
}
