package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Play's task of the in-app review API (com.google.android.play:review is not served
 * here): completes once with a result or an exception and tells its completion listeners.
 */
public class ReviewTask {
    private final List<CompletionListener<?>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public ReviewTask addOnCompleteListener(CompletionListener<?> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onReviewComplete(this);
        return this;
    }

    void complete(Object value, Exception error, boolean cancel) {
        List<CompletionListener<?>> toTell;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener<?> listener : toTell) {
            listener.onReviewComplete(this);
        }
    }
}
