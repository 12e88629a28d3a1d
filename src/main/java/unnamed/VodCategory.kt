/*
 * Named group of list items, where vods may be null; printed as Classe.
 */
package unnamed

data class VodCategory(
    val name: String,
    val vods:List<ListItem>?) {
    override fun toString(): String = "Classe(name=$name, vods=$vods)"
}
