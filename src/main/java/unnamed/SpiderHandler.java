/*
 * Runs on whichever looper it is given. Messages 1 and 2 are handled the same way here, since any
 * delay comes from how they were sent, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** WebSpider's main-thread handler: messages 1 (run now) and 2 (delayed run) run the injected script. */
public final class SpiderHandler extends Handler {
    private final WebSpider spider;

    public SpiderHandler(WebSpider spider, Looper looper) {
        super(looper);
        this.spider = spider;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 || msg.what == 2) {
            spider.runScript();
        }
    }
}
