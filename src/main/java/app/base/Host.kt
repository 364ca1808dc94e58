package app.base

/** A screen that hosts a popup page and closes when the page is done with it. */
interface Host {
    fun dismiss()
}
