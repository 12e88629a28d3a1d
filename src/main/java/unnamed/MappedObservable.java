/*
 * Turns an Observable of Retrofit Responses into an Observable of response bodies. Each successful
 * response passes its body downstream. The first unsuccessful response becomes an HttpException
 * delivered as onError. After that, upstream errors and completion are kept from the observer, so
 * it receives only that one error.
 */
package unnamed;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import retrofit2.HttpException;
import retrofit2.Response;

public final class MappedObservable<T> extends Observable<T> {
    public final Observable<Response<T>> upstream;

    public MappedObservable(Observable<Response<T>> baseObservable) {
        this.upstream = baseObservable;
    }

    @Override // unnamed.BaseObservable
    public final void subscribeActual(Observer<? super T> observer) {
        this.upstream.subscribe(new ResultObserver<>(observer));
    }

    public static final class ResultObserver<R> implements Observer<Response<R>> {
        /**
         * Set once an unsuccessful response has been turned into an error; from then on, upstream
         * onError and onComplete are not forwarded.
         */
        public boolean done;
        public final Observer<? super R> downstream;

        public ResultObserver(Observer<? super R> observer) {
            this.downstream = observer;
        }

        @Override // unnamed.Observer
        public final void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override // unnamed.Observer
        public final void onNext(Response<R> response) {
            if (response.isSuccessful()) {
                this.downstream.onNext(response.body());
                return;
            }
            this.done = true;
            HttpException httpException = new HttpException(response);
            try {
                this.downstream.onError(httpException);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxJavaPlugins.onError(new CompositeException(httpException, th));
            }
        }

        @Override // unnamed.Observer
        public final void onError(Throwable th) {
            if (!this.done) {
                this.downstream.onError(th);
                return;
            }
            // Reaching here means upstream signalled an error after this observer had already
            // emitted one. The error goes to the global handler as the cause of an AssertionError
            // instead of being delivered a second time.
            AssertionError assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            assertionError.initCause(th);
            RxJavaPlugins.onError(assertionError);
        }

        @Override // unnamed.Observer
        public final void onComplete() {
            if (!this.done) {
                this.downstream.onComplete();
            }
        }
    }
}
