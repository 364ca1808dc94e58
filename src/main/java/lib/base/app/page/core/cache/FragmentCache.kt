package lib.base.app.page.core.cache

/**
 * Hands an object over to the page that will take it, by key: a fragment for the page that hosts it
 * (the splash screen's "Contain:Fragment"), the params of a web page (WebPageActivity).
 */
class FragmentCache private constructor() {

    private val values = HashMap<String, Any>()

    fun put(key: String, value: Any) {
        synchronized(values) { values[key] = value }
    }

    fun get(key: String): Any? = synchronized(values) { values[key] }

    companion object {
        val instance: FragmentCache by lazy { FragmentCache() }
    }
}
