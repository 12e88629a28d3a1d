package unnamed

/** A site listed by the site chooser popup: its name, its group, and its quality (0 = not working). */
class SiteBean(var name: String? = null, var group: String = "", var quality: Int = 0)
