/*
 * Holds shared defaults for list placeholder views: layout ids, view ids and binders that write a
 * message into text views found under a given view.
 */
package app.view.ext

import android.view.View
import com.xandroidmw.zxctsoptic.R

object ClickBinders {
    /**
     * These are declared before the init block, so the lambdas it assigns survive construction.
     */
    var secondaryBinder: ((View, Any?) -> Unit)? = null
    var primaryBinder: ((View, Any?) -> Unit)? = null

    var clearBinder: ((View, Any?) -> Unit)? = null

    // Runs before the property initializers below, which then set the layout and id values back to their defaults.
    init {
        init()
    }

    /**
     * Because the init block runs first, these reset to -1 and empty arrays after construction, so
     * init must be called again to restore the resource values.
     */
    var emptyLayoutRes: Int = -1
    var errorLayoutRes: Int = -1

    var emptyIds: IntArray = intArrayOf()
    var textIds: IntArray = intArrayOf()

    fun init() {
        emptyLayoutRes = R.layout.dj6
        errorLayoutRes = R.layout.l8b

        emptyIds = intArrayOf(R.id.emptyIv, R.id.emptyIv)
        textIds = intArrayOf(R.id.jsb, R.id.a5e)

        clearBinder = { view, _ ->
        }
        // A null message leaves the text untouched; otherwise its toString goes into R.id.jsb
        // through setText.
        primaryBinder = { view, msg -> msg?.let { setText(view, R.id.jsb, it.toString()) } }
        secondaryBinder = { view, msg -> msg?.let { setText(view, R.id.a5e, it.toString()) } }
    }
}
