/*
 * A single-method callback that receives both the new URL and the page title together.
 */
package unnamed;

/** Told by VideoWebClient when the page shown in the WebView changes (its URL and title). */
public interface PageChangeListener {
    void onPageChanged(String url, String title);
}
