package unnamed;

import android.webkit.WebViewClient;

/** Web view client of WebPlayActivity's player: pages and links stay in the player's web view. */
public class WebPlayClient extends WebViewClient {
}
