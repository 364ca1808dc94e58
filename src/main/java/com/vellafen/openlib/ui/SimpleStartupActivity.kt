package com.vellafen.openlib.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.auth.result.Consumer
import app.permission.ui.PermissionRequester
import app.prefs2.PrefsStore
import app.startup2.IntegerLogResumer
import app.startup2.SplashFragment
import app.startup2.StartupCheckTask
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import app.ui.kit.core.page.task.Step
import java.util.concurrent.atomic.AtomicInteger

/**
 * A start screen: it shows its layout ([initLayout]); at the first start it asks the user to agree to
 * the agreements (the welcome dialog); then it asks for the [requiredPermissions], runs
 * the startup tasks; when all of them are done it shows the splash ad ([SplashFragment]) over its
 * layout, and once that ends (shown and closed, clicked, failed or timed out) it goes on
 * ([navigateNext]) and closes (when that returns 0).
 */
abstract class SimpleStartupActivity : AppCompatActivity() {

    /** What a startup task gets from the start screen: the screen, and the class it is. */
    class StartupHook(val activity: FragmentActivity, val source: Class<*>)

    /** A startup task that is running. */
    class LoadJob(val task: Step)

    private var done = false

    private var loadJob: LoadJob? = null

    abstract fun initLayout()

    abstract fun navigateNext(): Int

    open fun requiredPermissions(): Array<String> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLayout()
        if (PrefsStore.getInstance().getAgreeTime() == 0L) {
            // first start: the user agrees to the agreements (or declines twice, and the app closes)
            PermissionRequester.showRationaleDialog(this, Consumer { agreed ->
                if (agreed) requestPermissions() else finish()
            })
        } else {
            requestPermissions()
        }
    }

    private fun requestPermissions() {
        PermissionRequester.requestPermissions(this, requiredPermissions(), Consumer { }, Consumer { runStartupTasks() })
    }

    private fun runStartupTasks() {
        val pending = AtomicInteger(1)
        val hook = StartupHook(this, javaClass)
        val job = LoadJob(StartupCheckTask(hook, pending, Runnable {
            if (pending.get() <= 0) {
                onTasksDone()
            }
        }))
        loadJob = job
        job.task.run()
    }

    private fun onTasksDone() {
        if (done || isFinishing) return
        done = true
        val job = loadJob ?: return
        val splash = SplashFragment()
        lifecycleScope.launch {
            suspendCoroutine<Boolean> { continuation ->
                val ended = AtomicBoolean(false)
                SplashFragment.getObserver(splash).launch { code ->
                    if (ended.compareAndSet(false, true)) {
                        IntegerLogResumer<Int>(job, continuation).accept(code)
                    }
                }
                supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, splash)
                    .commitAllowingStateLoss()
            }
            if (!isFinishing && navigateNext() == 0) {
                finish()
            }
        }
    }
}
