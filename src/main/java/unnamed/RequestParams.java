/*
 * Wraps a parameter map as given, without copying; counter is one AtomicLong shared by all
 * instances.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestParams {
    public static final AtomicLong counter = new AtomicLong();
    public final Map params;

    public RequestParams(Map params) {
        this.params = params;
    }
}
