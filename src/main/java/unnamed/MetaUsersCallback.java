package unnamed;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.obvador.framework.db.MetaMessageDao;
import com.obvador.framework.worker.MetaPushWorker;

import timber.log.Timber;

/**
 * Result of the push worker's system-message fetch: each message not stored yet is saved unread
 * and announced with a notification.
 */
public final class MetaUsersCallback extends ApiCallback<Object> {
    public final MetaPushWorker worker;

    public MetaUsersCallback(MetaPushWorker worker) {
        this.worker = worker;
    }

    @Override
    public final Type getType() {
        return new TypeToken<List<MetaMessage>>() {
        }.getType();
    }

    @Override
    public final void onSuccess(Object result) {
        if (!(result instanceof List)) {
            return;
        }
        for (Object item : (List<?>) result) {
            if (!(item instanceof MetaMessage)) {
                continue;
            }
            MetaMessage message = (MetaMessage) item;
            try {
                MetaMessageDao dao = AppState.daoSession.getMetaMessageDao();
                if (message.getId() != null && dao.load(message.getId()) != null) {
                    continue;
                }
                if (message.getIsRead() == null) {
                    message.setIsRead(0);
                }
                dao.insertOrReplace(message);
                MetaPushWorker.sendPushNotification(worker, message.getBody());
            } catch (Exception e) {
                Timber.Forest.d("meta message: %s", e.toString());
            }
        }
    }

    @Override
    public final void onFailure(int code, String message) {
        Timber.Forest.d("meta users failed %d %s", code, message);
    }
}
