package lib.base.app.page.core.cache

import androidx.fragment.app.Fragment

/** Hands a fragment over to the page that will host it, by key. */
class FragmentCache private constructor() {

    private val fragments = HashMap<String, Fragment>()

    fun put(key: String, fragment: Fragment) {
        synchronized(fragments) { fragments[key] = fragment }
    }

    companion object {
        val instance: FragmentCache by lazy { FragmentCache() }
    }
}
