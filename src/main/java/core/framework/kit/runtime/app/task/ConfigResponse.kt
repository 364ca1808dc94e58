package core.framework.kit.runtime.app.task

/** A task run once, as a Runnable: [run] calls [execute]. */
abstract class ConfigResponse : Runnable {

    abstract fun execute()

    override fun run() {
        execute()
    }
}
