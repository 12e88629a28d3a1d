/*
 * A single completion callback that carries no result and no error.
 */
package unnamed;

public interface Callback {
    void onComplete();
}
