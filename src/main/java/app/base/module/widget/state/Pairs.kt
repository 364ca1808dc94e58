package app.base.module.widget.state

import app.auth.fragment.model.MediaItem

/**
 * The hot-news widget's state (HotWidgetProvider.state): the list state (1 loading, 2 no news, 3 news; HotListService
 * shows a tip for 1 and 2), the rows the worker loaded, the search text the user saved, and the first row's title.
 */
class Pairs {
    var page: Int = 0
    var items: List<MediaItem>? = null
    var query: String = ""
    var sort: String = ""
}
