/*
 * Keeps an app-wide record of activity lifecycle state and passes each lifecycle event on to
 * registered listeners. The inner LifecycleDispatcher receives every
 * Application.ActivityLifecycleCallbacks event. It updates the created and resumed activity lists
 * where the event changes them, then calls the matching method on each entry of lifecycleCallbacks
 * in list order. The foreground flag is recomputed from the resumed list on pause. The tracker is
 * a lazily created singleton reached through instance.
 */
package app.data

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.storage2.AppLogTag
import app.web.update
import app.crypto.base64.Base64Decryptor
import androidx.lifecycle.MutableLiveData
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * The private constructor leaves instance as the only way to get a tracker, so every reader shares
 * the same lists and flag.
 */
internal class AppActivityTracker private constructor() {

    // 生命周期回调列表
    private val lifecycleCallbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

    // 创建的Activity列表
    val createdActivities = ArrayList<Activity>()

    // 已经恢复的Activity列表
    private val resumedActivities = ArrayList<Activity>()

    // 应用是否在前台
    private val foregroundState = MutableLiveData(false)

    inner class LifecycleDispatcher : Application.ActivityLifecycleCallbacks {
        // Adds the activity before notifying listeners, so a listener already finds it in
        // createdActivities.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            AppLogTag.info(StringDecoder.decode(byteArrayOf(), 80), Base64Decryptor.decodeBase64(byteArrayOf(), 44) + activity)
            // 将创建的Activity添加到列表中
            createdActivities.add(activity)
            lifecycleCallbacks.forEach {
                it.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            AppLogTag.info(Base64Decryptor.decodeBase64(byteArrayOf(), 216), StringDecoder.decode(byteArrayOf(), 214) + activity)
            // 通知回调
            lifecycleCallbacks.forEach {
                it.onActivityStarted(activity)
            }
        }

        // An activity resumed again without a pause in between is appended a second time, because
        // add does not check for duplicates.
        override fun onActivityResumed(activity: Activity) {
            AppLogTag.info(Base64Decryptor.decodeBase64(byteArrayOf(), 83), Base64Decryptor.decodeBase64(byteArrayOf(), 16) + activity)
            // 将Activity添加到已恢复列表中
            resumedActivities.add(activity)
            // 通知回调
            lifecycleCallbacks.forEach {
                it.onActivityResumed(activity)
            }
        }

        // Removing first and then testing size gives the flag for the activities still resumed.
        // With A and B resumed, pausing A leaves one entry, so update receives true; pausing B
        // next leaves zero, giving false.
        override fun onActivityPaused(activity: Activity) {
            AppLogTag.info(StringDecoder.decode(byteArrayOf(), 226), StringDecoder.decode(byteArrayOf(), 159) + activity)
            // 将Activity从已恢复列表中移除
            resumedActivities.remove(activity)
            // 更新应用前后台在线
            foregroundState.update(resumedActivities.size > 0)
            // 通知回调
            lifecycleCallbacks.forEach {
                it.onActivityPaused(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            AppLogTag.info(StringDecoder.decode(byteArrayOf(), 6), StringDecoder.decode(byteArrayOf(), 93) + activity)
            // 通知回调
            lifecycleCallbacks.forEach {
                it.onActivityStopped(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            AppLogTag.info(StringDecoder.decode(byteArrayOf(), 112), Base64Decryptor.decodeBase64(byteArrayOf(), 50) + activity)
            // 通知回调
            lifecycleCallbacks.forEach {
                it.onActivitySaveInstanceState(activity, outState)
            }
        }

        // ArrayList.remove drops only the first equal entry, and it does nothing for an activity
        // that is not in the list.
        override fun onActivityDestroyed(activity: Activity) {
            AppLogTag.info(Base64Decryptor.decodeBase64(byteArrayOf(), 112), Base64Decryptor.decodeBase64(byteArrayOf(), 69) + activity)
            // 将Activity从创建列表中移除
            createdActivities.remove(activity)
            // 通知回调
            lifecycleCallbacks.forEach {
                it.onActivityDestroyed(activity)
            }
        }
    }

    companion object {
        init {
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), 52)
        }

        /**
         * by lazy creates the tracker on first access, and its default synchronized mode gives
         * concurrent first callers one shared instance.
         */
        val instance by lazy { AppActivityTracker() }
    }
}
