/*
 * Holds the state shared by ad loader subclasses: a Handler on the main looper, the current
 * AdStatus, and atomic flags for each stage of loading and display. Status changes go through
 * dispatchStatus, which makes sure the ClickDispatcher always runs on the main thread. The
 * creation time is recorded at construction so the object's age can be read later.
 */
package ad.callback.timeout

import android.os.Handler
import android.os.Looper
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告加载实现基类
 * 将各类必要的属性成员放置在此
 */
abstract class AdLoaderBase : TimeoutCallback() {
    /**
     * Bound to the main looper, so work posted from a background callback in dispatchStatus runs
     * on the UI thread.
     */
    protected val mainHandler = Handler(Looper.getMainLooper())
    protected var status: AdStatus = AdStatus.NORMAL
    /**
     * AtomicBoolean lets callbacks on different threads test and set each lifecycle state without
     * locks; the flags declared var can also be swapped for a new instance by subclasses.
     */
    @JvmField protected val destroyed: AtomicBoolean = AtomicBoolean(false)
    @JvmField protected val paused: AtomicBoolean = AtomicBoolean(false)
    @JvmField protected val loaded: AtomicBoolean = AtomicBoolean(false)
    @JvmField protected val failed: AtomicBoolean = AtomicBoolean(false)
    @JvmField protected val loadFailed: AtomicBoolean = AtomicBoolean(false)
    @JvmField protected var clicked: AtomicBoolean = AtomicBoolean(false)
    @JvmField protected var rewarded: AtomicBoolean = AtomicBoolean(false)
    @JvmField protected var closed: AtomicBoolean = AtomicBoolean(false)
    @JvmField protected var expired: AtomicBoolean = AtomicBoolean(false)
    @JvmField protected var shown: AtomicBoolean = AtomicBoolean(false)

    /**
     * The base version only records the status and ignores failedMsg, which is left to overriding
     * subclasses.
     */
    open fun updateStatus(status: AdStatus, failedMsg: String) {
        this.status = status
    }

    /**
     * 分发状态
     */
    fun dispatchStatus(status: AdStatus, failedMsg: String = "") {
        ClickDispatcher(status, this, failedMsg).apply {
            // On the main thread the dispatcher runs at once, so its effects are visible before
            // dispatchStatus returns; from any other thread it is queued and runs later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.accept(true)
            } else {
                mainHandler.post { accept(true) }
            }
        }
    }

    /**
     * 是否加载完成
     */
    val isLoaded get() = loaded.get()

    val isClicked get() = clicked

    /**
     * 获取创建广告信息的时间间隔
     */
    protected val createdElapsed = System.currentTimeMillis()
    /**
     * Wall-clock difference since construction; for example, an object built at 1000 ms and read
     * at 4500 ms gives 3500.
     */
    val createTime get() = System.currentTimeMillis() - createdElapsed

    fun elapsedMillis() = createTime
}
