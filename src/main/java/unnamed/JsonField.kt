package unnamed

import com.google.gson.annotations.SerializedName

/** JSON key of a field (Gson's SerializedName under the name the models use). */
typealias JsonField = SerializedName
