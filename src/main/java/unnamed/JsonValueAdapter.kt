package unnamed

import com.google.gson.JsonElement
import com.google.gson.TypeAdapter

/** Gson adapter of JSON trees. */
typealias JsonValueAdapter = TypeAdapter<JsonElement>
