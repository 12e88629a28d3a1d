/*
 * Immutable category record: id, name, integer type and its entries.
 */
package unnamed

data class CatItem(
    val categoryId: String,
    val list: List<CategoryEntry>,
    val name: String,
    val type: Int
)
