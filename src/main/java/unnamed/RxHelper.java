/*
 * A static forwarder: subscribe passes the scope, the call and the callback unchanged to
 * RequestHelper.subscribe and returns its Disposable for the caller to keep or dispose.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Runs a backend request and delivers it to an ApiCallback, as RequestHelper does.
 */
public final class RxHelper {
    private RxHelper() {
    }

    public static Disposable subscribe(Object scope, Observable<?> call, ApiCallback callback) {
        return RequestHelper.subscribe(scope, call, callback);
    }
}
