package app.cache.livedata

import android.content.Context

/** Opens the web page at [url] (RouteNavigator). */
fun Context.href(url: String) = RouteNavigator.navigateTo(this, url)
