package app.ui.kit.core.page.task

/** One step of a page's work: [run] calls [execute]. */
abstract class Step : Runnable {

    abstract fun execute()

    /** What the step is, for the log. */
    open fun describe(): String = javaClass.simpleName

    override fun run() {
        execute()
    }
}
