/*
 * Callback with two outcomes, cancellation or completion, that reports how an operation ended.
 */
package unnamed;

public interface CompletionCallback {
    public void onCancelled();

    public void onCompleted();
}
