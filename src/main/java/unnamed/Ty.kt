/*
 * Holds a text value and an id read from the JSON keys "$" and "@id".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Ty(
    @SerializedName("$") val text: String,
    @SerializedName("@id") val id: String
)
