/*
 * Runnable that branches on the kind given at construction; for any kind other than 3, run does
 * nothing.
 */
package unnamed;

/** A WebSpider step posted to the main thread; kind 3 destroys the spider's WebView. */
public final class IndexedTask implements Runnable {
    private final WebSpider spider;
    private final int kind;

    public IndexedTask(WebSpider spider, int kind) {
        this.spider = spider;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            spider.destroyWebView();
        }
    }
}
