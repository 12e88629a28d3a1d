package unnamed;

/**
 * Push-style source: values go to the observer passed to subscribe.
 */
public interface Source<T> {
   void subscribe(Observer<? super T> o);
}
