package app.observe

import androidx.lifecycle.Observer

/** An observer of a page's list result (the value comes untyped, as its Java implementations take it). */
interface ListObserver : Observer<Any?>
