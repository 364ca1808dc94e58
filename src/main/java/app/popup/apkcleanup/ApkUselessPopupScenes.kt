/*
 * Defines a popup whose scene runs three timed filter steps, the second of which reloads the task
 * list on the IO dispatcher into a shared atomic reference. needShow reads that reference through
 * getTaskList, so it returns false until some list has been stored. loadShow runs checkUselessApk
 * off the main thread, while executor and openResultPage supply the handler and the result
 * fragment.
 */
package app.popup.apkcleanup

import androidx.fragment.app.Fragment
import app.auth.result.Callback
import app.cache.dao.CacheFilter
import app.cache.dao.FileItem
import app.cache.dao.Handler
import app.cache.dao.SceneGroup
import app.crypto.base64.Base64Decryptor
import app.scenes.popup.manager.Popup
import app.ui.results.ResultFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.strings.lookup.codes.decoder.StringDecoder
import java.util.concurrent.atomic.AtomicReference

class ApkUselessPopupScenes() : Popup() {
    override fun getScene(): SceneGroup {
        // Each filter suspends for 700 ms and then reports true, and only the second one refreshes
        // tasks before it waits.
        val array = ArrayList<CacheFilter>()
        array.add(CacheFilter(StringDecoder.decode(byteArrayOf(), 75)) {
            delay(700)
            true
        })
        array.add(CacheFilter(Base64Decryptor.decodeBase64(byteArrayOf(), 46)) {
            refreshTasks()
            delay(700)
            true
        })
        array.add(CacheFilter(Base64Decryptor.decodeBase64(byteArrayOf(), 25)) {
            delay(700)
            true
        })
        return SceneGroup(Base64Decryptor.decodeBase64(byteArrayOf(), 149), "", array)
    }

    private suspend fun refreshTasks() {
        withContext(Dispatchers.IO) {
            // Replaces the reference in one step, so readers of getTaskList get either the
            // previous list or the new one.
            taskList.set(loadTasks())
        }
    }

    override fun executor(): Handler {
        val handler = Handler(
            1,
            StringDecoder.decode(byteArrayOf(), 5),
            Base64Decryptor.decodeBase64(byteArrayOf(), 15),
            "",
            Base64Decryptor.decodeBase64(byteArrayOf(), 28),
            Base64Decryptor.decodeBase64(byteArrayOf(), 24),
            Base64Decryptor.decodeBase64(byteArrayOf(), 125),
            StringDecoder.decode(byteArrayOf(), 203),
            ""
        )
        handler.sceneType = 18
        return handler
    }

    override fun openResultPage(callback: Callback<Fragment, Boolean>): Fragment {
        return ResultFragment.newInstance(callback)
    }

    // Shown only once at least three items were collected
    override fun needShow(data: Any?): Boolean {
        // A null list counts as zero, so this returns false before any list is stored, while a
        // list of three items gives 3 >= 3 and returns true.
        return (getTaskList()?.size ?: 0) >= 3
    }

    override suspend fun loadShow(data: Any?): Boolean {
        return withContext(Dispatchers.IO) {
            checkUselessApk()
        }
    }

    fun getTaskList(): List<FileItem>? {
        return taskList.get()
    }

    /**
     * Starts out null and is filled by refreshTasks, and its public field lets other code read or
     * replace it.
     */
    @JvmField
    val taskList = AtomicReference<List<FileItem>>()

    companion object {
        init {
            Base64Decryptor.decodeBase64(byteArrayOf(), 252)
        }
    }
}
