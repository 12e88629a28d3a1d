/*
 * Captures the type List<Site> so Gson can parse JSON arrays into Site objects.
 */
package unnamed

import com.google.gson.reflect.TypeToken

internal class SiteListToken : TypeToken<List<Site>>()
