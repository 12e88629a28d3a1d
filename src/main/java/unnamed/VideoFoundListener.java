/*
 * Single-method callback, so Java and Kotlin lambdas can implement it.
 */
package unnamed;

import java.util.Map;

/** Told by VideoWebClient of each media request a page makes: its URL, request headers (with cookies), the page and its title. */
public interface VideoFoundListener {
    void onVideoFound(String url, Map<String, String> headers, String pageUrl, String title);
}
