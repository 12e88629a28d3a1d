/*
 * Logs either how many devices the report returned or the failure code and text; nothing is
 * stored.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.obvador.framework.worker.MetaPushWorker;

import timber.log.Timber;

/**
 * Result of the push worker's device report (getMetaSync): the devices the backend knows for the
 * app pid; they are only logged.
 */
public final class MetaSyncCallback extends ApiCallback<Object> {
    public final MetaPushWorker worker;

    public MetaSyncCallback(MetaPushWorker worker) {
        this.worker = worker;
    }

    @Override
    public final Type getType() {
        // The anonymous TypeToken subclass keeps the generic List<MetaUser> type at runtime, which
        // a plain class literal would lose.
        return new TypeToken<List<MetaUser>>() {
        }.getType();
    }

    @Override
    public final void onSuccess(Object result) {
        List<?> users = (List<?>) result;
        // A null result logs 0 devices instead of throwing.
        Timber.Forest.d("meta sync: %d devices", users == null ? 0 : users.size());
    }

    @Override
    public final void onFailure(int code, String message) {
        Timber.Forest.d("meta sync failed %d %s", code, message);
    }
}
