/*
 * execute passes scope, call and callback to RequestHelper.subscribe, so the threading, lifecycle
 * and error rules are the same.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Runs a backend request and delivers it to an ApiCallback, as RequestHelper does.
 */
public final class RequestRunner {
    private RequestRunner() {
    }

    public static Disposable execute(Object scope, Observable<?> call, ApiCallback callback) {
        return RequestHelper.subscribe(scope, call, callback);
    }
}
