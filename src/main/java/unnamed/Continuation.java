/*
 * Lets a suspended computation be resumed with a result, and exposes its coroutine context.
 */
package unnamed;

public interface Continuation<T> {
    void resumeWith(Object result);

    CoroutineContext getContext();
}
