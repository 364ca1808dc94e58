package app.ads.config

/**
 * A table of config key names that [app.ads.config.model.AnnotatedFieldNamer] asks for the JSON name
 * of a [app.ads.config.model.Keyed] key. The names it held are among the app's hidden strings and
 * are gone, so it knows no key: the field keeps its own name.
 */
object ExtraKeyNames {
    fun getStringValue(key: String): String? = null
}
