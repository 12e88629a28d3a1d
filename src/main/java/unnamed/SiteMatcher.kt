/*
 * find matches anywhere in the name, so "ab" keeps "Tab"; a null name counts as empty text.
 */
package unnamed

import java.util.function.Predicate
import java.util.regex.Pattern

/** Keeps the sites whose name contains the search pattern. */
class SiteMatcher(private val pattern: Pattern) : Predicate<MovieSite> {
    override fun test(site: MovieSite): Boolean = pattern.matcher(site.name ?: "").find()
}
