package unnamed;

/** Is called once with the outcome of an operation (a Throwable, or null on success). */
public interface Callback2 {
    void onResult(Object result);
}
