package common.json

import com.google.gson.Gson

/** The Gson the app's Retrofit clients read their answers with. */
object Defaults {
    @JvmField
    val json: Gson = Gson()
}
