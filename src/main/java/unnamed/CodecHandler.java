/*
 * Runs MediaCodec input-queue requests on the handler's looper thread for an AsyncCodecQueue
 * owner. Message 0 queues a plain input buffer, 1 queues a secure buffer with crypto info, and 2
 * opens the owner's condition so a waiting thread can go on. Codec failures and unknown message
 * codes are not thrown; they are handed to Atomics.setIfNull on the owner's pendingError. After
 * each message, the QueueParams object is returned to the shared pool.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;

public final class CodecHandler extends Handler {

    public final AsyncCodecQueue owner;

    public CodecHandler(AsyncCodecQueue owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    // Returns the parameter object to the shared pool for reuse
    private void maybeRecycleMessage(QueueParams msg) {
        // Message 2 and unknown codes carry no params object, so there is nothing to return.
        if (msg != null) {

            ArrayDeque queue = AsyncCodecQueue.PARAMS_POOL;
            // The pool is shared across threads, so every add is synchronized on the deque itself.
            synchronized(queue) {
                queue.add(msg);
            }
        }

    }

    @Override
    public final void handleMessage(Message msg) {
        AsyncCodecQueue owner = this.owner;
        QueueParams msgObg = null;

        switch(msg.what){
            case 0: {
                msgObg = (QueueParams) msg.obj;
                int index = msgObg.index;
                int size = msgObg.size;
                long presentationTimeUs = msgObg.presentationTimeUs;
                int flags = msgObg.flags;
                try {
                    // The offset is always 0; size, timestamp and flags come from the params
                    // copied above.
                    owner.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                } catch (RuntimeException e) {
                    Atomics.setIfNull(owner.pendingError, e);
                }
                break;
            }
            case 1: {
                msgObg = (QueueParams)msg.obj;
                int index = msgObg.index;
                MediaCodec.CryptoInfo cryptoInfo = msgObg.cryptoInfo;
                long presentationTimeUs = msgObg.presentationTimeUs;
                int flags = msgObg.flags;
                try {
                    // Secure queueing is serialized across all handlers by the shared CODEC_LOCK.
                    synchronized(AsyncCodecQueue.CODEC_LOCK){
                        owner.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                    }
                } catch (RuntimeException e) {
                    Atomics.setIfNull(owner.pendingError, e);
                }
                break;
            }
            case 2:

                owner.condition.open();
                break;
            default:
                Atomics.setIfNull(owner.pendingError, new IllegalStateException(String.valueOf(msg.what)));
                break;

        }
        // The params are returned only after the codec call, so no other producer can reuse them
        // while they are still in use.
        maybeRecycleMessage(msgObg);

    }
}
