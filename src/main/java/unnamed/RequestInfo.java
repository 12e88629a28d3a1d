/*
 * Immutable carrier of one item key, set in the constructor.
 */
package unnamed;

/** A request as its callbacks see it: the key of the item it asks for. */
public final class RequestInfo {
    public final String itemKey;

    public RequestInfo(String itemKey) {
        this.itemKey = itemKey;
    }
}
