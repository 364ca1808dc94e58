package screen.config.loading

import app.dialog.fragment.LoadingDialogFragment as PopupDialog
import app.config2.GoldBalanceHelper as DialogManager
import app.config2.DismissListenerLambda
import com.loading.app.databinding.ActivityLoadingBinding
import com.dn.vi.app.base.helper.LifecycleOwnerHost
import com.dn.vi.app.base.helper.StepRunner
import com.dn.vi.app.base.ui.BaseLoadingActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.cache.model.ApiResponse
import app.cache.source.AppConfigManager as ConfigRepository
import app.security.strings.codec.impl.StringCipher
import oO0O0O0.oo00OOOO.o000OOO

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * 配置加载页
 */
@Route(path = "/app/fm/config")
class ConfigLoadingActivity : BaseLoadingActivity() {
    lateinit var binding: ActivityLoadingBinding
    @JvmField
    val loading = AtomicBoolean(false)
    @JvmField
    var timeoutJob: LifecycleOwnerHost.Task? = null
    override fun initView() {
        val attributes = window.attributes
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attributes
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding = DataBindingUtil.setContentView(this, com.xandroidmw.zxctsoptic.R.layout.vwg)
        runLoadingFlow()
        binding.mainEmpty.setBtnClickListener {
            runLoadingFlow()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    fun runLoadingFlow() {
        val scope = lifecycleScope
        val runner = StepRunner(null)
        runner.add(FetchStep())
        runner.add(TimeoutStep())
        scope.launch {
            runner.run()
        }
    }

    // 等待远程配置，5秒内未收到则显示空页面
    inner class TimeoutStep : StepRunner.Step() {
        override suspend fun execute(): Any? = suspendCoroutine(block = fun(continuation: Continuation<Any?>) {
            val cont = StepRunner.StepContinuation(continuation)
            if (loading.compareAndSet(false, true)) {
                val scope = this@ConfigLoadingActivity.lifecycleScope
                val lo = LifecycleOwnerHost(scope)
                timeoutJob = lo.postDelayed(5000L, TimeoutRunnable(cont))
            }
            ConfigRepository.instance.autoConfigLiveData.observe(
                this@ConfigLoadingActivity,
                NavigateObserver(cont)
            )
        })

        inner class NavigateObserver(private val cont: Continuation<Any?>) : Observer<Any?> {
            override fun onChanged(o: Any?) {
                val responseBean: ApiResponse<*>? = o as ApiResponse<*>?
                if (responseBean != null) {
                    loading.set(false)
                    timeoutJob?.cancel()
                    timeoutJob = null
                    ARouter.getInstance().build("/app/main").navigation()
                    finish()
                    cont.resumeWith(Result.success(false))
                }
            }
        }

        inner class TimeoutRunnable(private val cont: Continuation<Any?>) : Runnable {
            override fun run() {
                timeoutJob?.cancel()
                timeoutJob = null
                loading.set(false)
                binding.mainEmpty.visibility = View.VISIBLE
                cont.resumeWith(Result.success(false))
            }
        }
    }

    // 展示弹窗，结果为false时显示空页面
    inner class FetchStep : StepRunner.Step() {
        override suspend fun execute(): Any? = suspendCoroutine(block = fun(continuation: Continuation<Any?>) {
            val cont = StepRunner.StepContinuation(continuation)
            val manager = DialogManager
            val showing = DialogManager.showing
            showing.set(false)
            var lo: LiveData<Boolean>? = null
            if (showing.get()) {
                manager.getAnalytics().log(o000OOO.oOooo0O(byteArrayOf(), 250))
            } else {
                val liveData = MutableLiveData<Boolean>()
                val context = WeakReference<Context>(this@ConfigLoadingActivity).get()
                manager.checkContext(context)
                val fm = manager.getFragmentManager(context)
                val scope = manager.getViewModel(context)
                showing.compareAndSet(false, true)
                val dialog = PopupDialog()
                dialog.display(fm, StringCipher.decode(byteArrayOf(), 125))
                    .launch(block = DismissListenerLambda(scope, liveData, dialog))
                lo = liveData
            }
            lo?.observe(this@ConfigLoadingActivity, FetchObserver(cont))
        })

        inner class FetchObserver(private val cont: Continuation<Any?>) : Observer<Any?> {
            override fun onChanged(o: Any?) {
                val d = o as Boolean
                if (d) {
                    cont.resumeWith(Result.success(true))
                } else {
                    binding.mainEmpty.visibility = View.VISIBLE
                    cont.resumeWith(Result.success(false))
                }
            }
        }

    }

}
