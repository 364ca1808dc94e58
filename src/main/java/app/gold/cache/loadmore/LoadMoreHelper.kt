/*
 * Paging state for an adapter: an optional SceneResult, a load-more flag that starts false, and a
 * page index that starts at 1.
 */
package app.gold.cache.loadmore

import app.ui.adapter.base.cache.scene.SceneResult
import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreHelper(baseQuickAdapter: BaseQuickAdapter<*, *>) {
    var pageCounter: SceneResult? = null
    var loadMoreEnabled: Boolean = false
    var pageIndex = 1
}
