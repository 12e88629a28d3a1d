/*
 * Interface typed by two input types and a result type; it declares no methods.
 */
package unnamed;

public interface Combiner<T1,T2, R> {
}
