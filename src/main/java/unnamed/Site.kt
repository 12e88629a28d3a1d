package unnamed

/** A site of DSite's remote site table. */
data class Site(val id: Long = 0, val name: String? = null, val url: String? = null)
