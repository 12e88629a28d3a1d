package unnamed;

/**
 * An ApiCallback whose data arrives untyped (as the declared response type).
 */
public abstract class SimpleApiCallback extends ApiCallback<Object> {
}
