/*
 * Read-only view of a site for the chooser popup; each implementer supplies every value.
 */
package unnamed

/** A site as the site chooser popup lists it (a user site, MovieSite): its id, name, group and quality (0 = not working). */
interface SiteBean {
    val siteId: Long?
    val name: String?
    val group: String
    val quality: Int
}
