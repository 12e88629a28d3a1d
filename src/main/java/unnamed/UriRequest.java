/*
 * Concrete BaseUriRequest bound to RequestData, passing the URI and data to the base unchanged.
 */
package unnamed;

import java.net.URI;

public final class UriRequest extends BaseUriRequest<RequestData> {
    public UriRequest(URI uri, RequestData data) {
        super(uri, data);
    }
}
