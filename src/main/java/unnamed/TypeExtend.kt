/*
 * Data class with eight string fields, compared and copied by value.
 */
package unnamed

data class TypeExtend(val area: String,val `class`: String,val director: String,val lang: String,val star: String,val state: String,val version: String,val year: String)
