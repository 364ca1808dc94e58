package app.ads.model

import app.config2.Config
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The gold settings of the coins API (coins/Appcfg): one flat object whose keys carry the name of
 * the source they belong to ("bonus_limit", "loginDaily_days", ...), as the *Config classes read
 * them, and "newPack", the new user's gift. [read] gives the settings of one source.
 */
@JsonAdapter(ActivityConfig.Adapter::class)
class ActivityConfig(private val values: JsonObject = JsonObject()) {

    val newPack: String?
        get() = values.get("newPack")?.takeUnless { it.isJsonNull }?.asString

    fun <T : Config> read(type: Class<T>): T = Gson().fromJson(values, type)

    class Adapter : TypeAdapter<ActivityConfig>() {
        override fun write(out: JsonWriter, value: ActivityConfig?) {
            if (value == null) out.nullValue() else Streams.write(value.values, out)
        }

        override fun read(reader: JsonReader): ActivityConfig {
            val element: JsonElement = Streams.parse(reader)
            return ActivityConfig(if (element.isJsonObject) element.asJsonObject else JsonObject())
        }
    }
}
