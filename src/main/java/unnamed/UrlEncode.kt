package unnamed

import java.net.URLEncoder

/** The text URL-encoded as UTF-8 (for a query or fragment part). */
fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")
