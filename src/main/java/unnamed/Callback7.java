package unnamed;

/**
 * Function of seven parameters.
 *
 * @param <R> the result type
 */
public interface Callback7<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {

}
