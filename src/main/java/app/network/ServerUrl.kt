package app.network

/**
 * The address of the app's servers. The real addresses are hidden strings whose bytes are gone (the
 * decoders give back a key such as "sx_192_0", not a URL), so the system property [PROPERTY] points
 * the app's Retrofit clients at a server, e.g. the reward server replacement
 * (`-Dapp.server.url=http://127.0.0.1:8080/`). Without it the hidden value is used as it stands.
 */
object ServerUrl {

    const val PROPERTY = "app.server.url"

    @JvmStatic
    fun of(hidden: String): String = System.getProperty(PROPERTY)?.takeIf { it.isNotEmpty() } ?: hidden
}
