/*
 * An immutable pair of one Catalog and one Episode, held as theme.
 */
package unnamed

data class CatalogInThemeEntity(
    val catalog: Catalog,
    val theme: Episode)
