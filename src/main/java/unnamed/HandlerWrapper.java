/*
 * Wraps an Android Handler behind HandlerApi and hands out PooledMessage holders from a static
 * pool shared by all instances. Callers obtain a holder with obtainMessage, which fills it with a
 * Message from the handler. They then send it with sendAtFront, which recycles the holder after
 * queuing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Objects;

public final class HandlerWrapper implements HandlerApi {
    /**
     * Shared pool of reusable holders, where 50 is only the starting capacity. obtain locks the
     * list itself because instances on different threads share it.
     */
    public static final ArrayList messagePool = new ArrayList(50);
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtain() {
        PooledMessage message;
        ArrayList arrayList = messagePool;
        synchronized (arrayList) {
            // An empty pool gives a new holder; otherwise the last one is taken, which avoids
            // shifting the list.
            if (arrayList.isEmpty()) {
                message = new PooledMessage(null);
            } else {
                message = (PooledMessage) arrayList.remove(arrayList.size() - 1);
            }
        }
        return message;
    }

    public final void removeMessages(int i) {
        this.handler.removeMessages(i);
    }

    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    public final boolean sendEmpty(int messageType) {
        return this.handler.sendEmptyMessage(messageType);
    }

    public final PooledMessage obtainMessage(int i) {
        Handler handler = this.handler;
        PooledMessage obtain = obtain();
        obtain.message = handler.obtainMessage(i);
        return obtain;
    }

    public final PooledMessage obtainMessage(int i, Object obj) {
        Handler handler = this.handler;
        PooledMessage obtain = obtain();
        obtain.message = handler.obtainMessage(i, obj);
        return obtain;
    }

    public final boolean sendAtFront(PooledMessage message) {
        Message inner = message.message;
        Objects.requireNonNull(inner);
        boolean result = this.handler.sendMessageAtFrontOfQueue(inner);
        message.recycle();
        return result;
    }
}
