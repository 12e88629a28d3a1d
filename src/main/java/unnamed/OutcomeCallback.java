/*
 * One method that takes the outcome as an untyped Object, which implementations cast.
 */
package unnamed;

/** Is called once with the outcome of an operation (a Throwable, or null on success). */
public interface OutcomeCallback {
    void onResult(Object result);
}
