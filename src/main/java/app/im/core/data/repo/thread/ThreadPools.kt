package app.im.core.data.repo.thread

import java.util.concurrent.ThreadPoolExecutor

/** The shared thread pool of the chat polling service, made once under [LOCK]. */
object ThreadPools {
    @JvmField
    val LOCK = Any()

    @JvmField
    var instance: Pool? = null

    /** A pool's sizes and its executor, made when first needed. */
    class Pool(val corePoolSize: Int, val maximumPoolSize: Int, val keepAliveTime: Long) {
        var executor: ThreadPoolExecutor? = null
    }
}
