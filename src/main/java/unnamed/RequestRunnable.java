/*
 * Runs a new QueryInfoTask built from the stored context, ad kind and request data, then calls
 * generate with the stored callback. The tag is always null.
 */
package unnamed;

import android.content.Context;

public final class RequestRunnable implements Runnable {

    public RequestRunnable(Context context, AdKind adKind, AdRequestHolder requestHolder, BaseHolder holder) {
        this.context = context;
        this.config = adKind;
        this.params = requestHolder;
        this.tag = null;
        this.callback = holder;
    }

    public final Context context;
    public final AdKind config;
    public final AdRequestHolder params;
    public final String tag;
    public final BaseHolder callback;

    @Override
    public final void run() {
        AdRequestHolder requestHolder = this.params;
        // A null holder is allowed and passes null request data to the task instead of throwing.
        RequestData requestBody = requestHolder == null ? null : requestHolder.requestData;
        (new QueryInfoTask(context, config, requestBody, tag)).generate(callback);
    }
}
