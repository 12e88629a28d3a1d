/*
 * All public entry points end in subscribe, which sets the threads and the lifecycle gate; deliver
 * or fail then turns each item or error into exactly one callback call.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Runs a backend request off the main thread and hands the result to an ApiCallback on the main
 * thread: an envelope (ApiResponse/ApiResult/BaseEntity) with code 200 gives onSuccess(data, parsed
 * into the callback's type when it names one); any other code gives onFailure(code, msg); an HTTP
 * error gives onFailure(status, message) and a transport error onFailure(-1, message). A scope
 * that is a LifecycleOwner gets nothing once it is destroyed.
 */
public final class RequestHelper {
    /**
     * The two negative codes belong to this class, so they never clash with an HTTP status.
     */
    public static final int SUCCESS = 200;
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_PARSE = -2;

    private RequestHelper() {
    }

    /**
     * executeAsync and executeAsyncResult both pass straight to subscribe, so they behave the
     * same.
     */
    public static Disposable executeAsync(Object scope, Observable<?> call, ApiCallback callback) {
        return subscribe(scope, call, callback);
    }

    public static Disposable executeAsyncResult(Object scope, Observable<?> call, ApiCallback callback) {
        return subscribe(scope, call, callback);
    }

    public static Disposable subscribe(Object scope, Observable<?> call, ApiCallback callback) {
        // The request runs on the io scheduler, and both value and error are observed on the main
        // thread, so callbacks may touch views.
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // The scope is checked only at delivery: a destroyed screen still lets the
                    // request finish, and its result is simply dropped.
                    if (alive(scope)) {
                        deliver(item, callback);
                    }
                }, error -> {
                    if (alive(scope)) {
                        fail(error, callback);
                    }
                });
    }

    static boolean alive(Object scope) {
        // Any scope that is not a LifecycleOwner, null included, counts as alive.
        return !(scope instanceof LifecycleOwner)
                || ((LifecycleOwner) scope).getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    @SuppressWarnings("unchecked")
    static void deliver(Object item, ApiCallback callback) {
        if (callback == null) {
            return;
        }
        int code = SUCCESS;
        String msg = null;
        // An item that is not an envelope is taken as the data itself, with code 200.
        Object data = item;
        if (item instanceof ApiResponse) {
            ApiResponse<?> response = (ApiResponse<?>) item;
            code = response.getCode();
            msg = response.getMsg();
            data = response.getData();
        } else if (item instanceof BaseEntity) {
            BaseEntity<?> entity = (BaseEntity<?>) item;
            code = entity.getCode();
            msg = entity.getMsg();
            data = entity.getData();
        }
        if (code != SUCCESS) {
            callback.onFailure(code, msg);
            return;
        }
        Type type = callback.getType();
        // With no type or no data the conversion is skipped, so onSuccess can receive null.
        if (type != null && data != null) {
            try {
                Gson gson = JsonEncoderHolder.encoder;
                // Gson round trip: data such as a LinkedTreeMap from generic parsing is written to
                // a JSON tree and read back as the callback's type.
                data = gson.fromJson(gson.toJsonTree(data), type);
            } catch (RuntimeException e) {
                // Data that does not fit the type fails with ERROR_PARSE, so the exception is not
                // thrown on the main thread.
                callback.onFailure(ERROR_PARSE, e.getMessage());
                return;
            }
        }
        callback.onSuccess(data);
    }

    static void fail(Throwable error, ApiCallback callback) {
        if (callback == null) {
            return;
        }
        if (error instanceof HttpException) {
            // An HTTP error passes its status, for example 404, as the code.
            callback.onFailure(((HttpException) error).code(), error.getMessage());
        } else {
            // String.valueOf turns a missing message into the text "null" rather than a null
            // argument.
            callback.onFailure(ERROR_NETWORK, String.valueOf(error.getMessage()));
        }
    }
}
