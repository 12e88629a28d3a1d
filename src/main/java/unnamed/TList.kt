/*
 * Holds one type entry with its id, name and optional extension map.
 */
package unnamed

import java.util.HashMap

data class TList(val type_extend: HashMap<String, String>?, val type_id: Int, val type_name: String) {
    override fun toString(): String = "TList(type_extend=$type_extend, type_id=$type_id, type_name=$type_name)"
}
