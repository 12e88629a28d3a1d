/*
 * Callback that takes a spider and a URL. When the URL has a media extension and is not on the
 * spider's ignore rule, it records the URL as a result and destroys the spider's web view, then
 * returns Unit.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SpdUrlAction extends Lambda implements Function2 {
    public static final SpdUrlAction INSTANCE = new SpdUrlAction();

    public SpdUrlAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WebSpider spider = (WebSpider) obj;
        String url = (String) obj2;
        Intrinsics.checkNotNullParameter(spider, "spd");
        Intrinsics.checkNotNullParameter(url, "url");
        if (spider.matchesMediaExtension(url) && !spider.isIgnoredUrl(url)) {
            spider.addResult(url);
            spider.destroyWebView();
        }
        return Unit.INSTANCE;
    }
}
