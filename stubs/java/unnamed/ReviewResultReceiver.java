package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/** Stands in for Play's review result receiver: completes the flow's task when the review screen reports back. */
public class ReviewResultReceiver extends ResultReceiver {
    private final TaskSource<Object> source;

    @SuppressWarnings("unchecked")
    public ReviewResultReceiver(Handler handler, TaskSource<?> source) {
        super(handler);
        this.source = (TaskSource<Object>) source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}
