/*
 * Delivers values of type T to the RxJava Observer passed to subscribe.
 */
package unnamed;
import io.reactivex.rxjava3.core.Observer;

public interface Source<T> {
   void subscribe(Observer<? super T> o);
}
