/*
 * Three callbacks whose failure and result are untyped, so implementers must cast them.
 */
package unnamed;

/** Callbacks around a load: load again, its failure and its result. */
public interface LoadListener {
    void onLoad();

    void onFailure(Object exception);

    void onResult(Object result);
}
