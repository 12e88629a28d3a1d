/*
 * Handles each item on its own. Entries that are not MetaMessage are skipped, and so are messages
 * whose id already has a notice; the rest are written with insertOrReplace and then announced. A
 * result that is not a List does nothing, and a failed request is only logged.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.obvador.framework.db.MetaSystemNoticeDao;
import com.obvador.framework.worker.MetaPushWorker;

import timber.log.Timber;

/**
 * Result of the push worker's system-message fetch: each message not stored yet is saved as an
 * unread system notice (the messages page, SysNoticeFragment, lists and marks them read) and
 * announced with a notification.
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
            // The try wraps each item alone, so a database or notification error on one message is
            // logged and the loop goes on with the next.
            try {
                MetaSystemNoticeDao dao = AppState.daoSession.getMetaSystemNoticeDao();
                // Only a non-null id can be checked; a message without one is inserted each time
                // it arrives.
                if (message.getId() != null && dao.load(message.getId()) != null) {
                    continue;
                }
                MetaSystemNotice notice = new MetaSystemNotice();
                notice.setId(message.getId());
                notice.setTitle(message.getAuthor());
                notice.setContent(message.getBody());
                notice.setIsRead(0);
                notice.setCreateTime(message.getCreateTime() != null ? message.getCreateTime() : System.currentTimeMillis());
                dao.insertOrReplace(notice);
                // The notification comes after the insert, so a message whose insert throws is
                // never announced.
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
