package app.log

import android.util.Log
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * The app's log: a [Logger] per tag ([tag] and its other names), plus one-line shortcuts that
 * log under the default tag. Everything goes to android.util.Log, the tag led by [setPrefix].
 *
 * [IMPL_LOCK] is held while the log files are copied; [reinitXlog] restarts the file log after.
 */
object ErrorTracker {

    private const val DEFAULT_TAG = "app"

    @Volatile
    private var prefix: String = ""

    @Volatile
    private var defaultTag: String = DEFAULT_TAG

    @Volatile
    private var dumpTask: Any? = null

    @JvmField
    val IMPL_LOCK = ReentrantReadWriteLock()

    @JvmField
    @Volatile
    var reinitXlog: Runnable? = null

    /** Logs under one tag. */
    class Logger(val tag: String) {

        private fun write(priority: Int, message: String?, throwable: Throwable? = null) {
            IMPL_LOCK.readLock().lock()
            try {
                Log.println(priority, prefix + tag, message.toString() + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
            } finally {
                IMPL_LOCK.readLock().unlock()
            }
        }

        fun verbose(message: String?) = write(Log.VERBOSE, message)

        fun d(message: String?) = debug(message)

        fun e(message: String?) = error(message)

        fun debug(message: String?) = write(Log.DEBUG, message)

        fun info(message: String?) = write(Log.INFO, message)

        fun warn(message: String?) = write(Log.WARN, message)

        fun error(message: String?) = write(Log.ERROR, message)

        fun error(throwable: Throwable?, message: String?) = write(Log.ERROR, message, throwable)

        fun error(throwable: Throwable?, format: String?, vararg args: Any?) {
            error(throwable, format + args.joinToString(" ", " "))
        }

        fun log(message: String?) = debug(message)

        fun record(message: String?) = info(message)

        fun i(message: String?) = info(message)

        fun logInfo(message: String?) = info(message)

        fun logWarn(message: String?) = warn(message)

        fun logWarning(message: String?) = warn(message)

        fun report(message: String?) = warn(message)

        fun logError(message: String?) = error(message)
    }

    @JvmStatic
    fun tag(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun withTag(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun forTag(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun logger(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun of(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun scoped(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun createLogger(tag: String): Logger = Logger(tag)

    @JvmStatic
    @JvmOverloads
    fun create(tag: String = defaultTag): Logger = Logger(tag)

    @JvmStatic
    fun instance(): Logger = Logger(defaultTag)

    @JvmStatic
    fun setTag(tag: String) {
        defaultTag = tag.ifEmpty { DEFAULT_TAG }
    }

    @JvmStatic
    fun setPrefix(value: String) {
        prefix = value
    }

    /** Keeps the task that dumps the log files, so that it lives as long as the log. */
    @JvmStatic
    fun setDumpTaskRef(task: Any?) {
        dumpTask = task
    }

    @JvmStatic
    fun log(message: String?) = instance().debug(message)

    @JvmStatic
    fun log(tag: String, message: String?) = Logger(tag).debug(message)

    @JvmStatic
    fun debug(message: String?) = instance().debug(message)

    @JvmStatic
    fun logInfo(message: String?) = instance().info(message)

    @JvmStatic
    fun logMessage(message: String?) = instance().info(message)

    @JvmStatic
    fun warn(message: String?) = instance().warn(message)

    @JvmStatic
    fun error(message: String?) = instance().error(message)

    @JvmStatic
    fun logError(message: String?) = instance().error(message)

    @JvmStatic
    fun report(message: String?) = instance().warn(message)

    @JvmStatic
    fun report(tag: String, message: String?) = Logger(tag).warn(message)

    @JvmStatic
    fun report(throwable: Throwable?, message: String?) = instance().error(throwable, message)

    @JvmStatic
    fun reportError(throwable: Throwable?, message: String?) = instance().error(throwable, message)

    @JvmStatic
    fun reportException(throwable: Throwable?, message: String?) = instance().error(throwable, message)
}
