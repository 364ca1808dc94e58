/*
 * Links a reward page to ads, balance requests and deferred reward tasks, all tied to a host
 * fragment that subclasses supply through getFragment. On ON_RESUME it either queues five step
 * tasks sized from a cached balance, or posts a daily-login task while that gold type is still
 * short. Each click listener dispatches an event and checks a guard. It then loads an ad whose
 * status callback posts a reward task to the shared TaskController when ordinal 6 arrives. View
 * models, adapter and controller are built lazily from the fragment on first read.
 */
package com.cc.bb.base.b

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.biz.common.gold.core.ad.AdEventReporter
import app.config2.GoldBalanceHelper
import Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step.StepProvider
import app.ad.dialog.AdShower
import app.util.ToastUtil
import com.cc.bb.base.b.adapter.SuspenseAdapter
import com.cc.bb.base.b.entity.TaskEntity
import app.gold.login.daily.DailyLoginGoldViewModel
import com.cc.bb.base.b.widget.CountDownView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.debug.EventDispatcher
import com.common.core.event.click.ClickChecker
import com.common.core.router.RouterHelper
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.base.app.TaskController
import com.dn.vi.app.base.app.baseAppComponent
import com.dn.vi.app.base.helper.StepRunner
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.strings.codec.table.bytes.ByteStringDecoder
import com.vest.ui.model.VestViewModel
import com.xandroidmw.zxctsoptic.R
import oO0O0O0.oo00OOOO.o000OOO

/**
 * onResume only fires once this object is added as an observer to a lifecycle; reading the
 * lateinit view before it is assigned throws.
 */
abstract class VestComponent : LifecycleObserver {

    lateinit var view: RewardPageView

    /**
     * Every lazy value captures whichever fragment this returns on its first access, and the
     * requireContext calls need that fragment attached.
     */
    abstract fun getFragment(): BaseFragment

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (GoldBalanceHelper.isCachedAmount) {
            // A defaultKey that does not parse as an integer falls back to 0.
            val balance = GoldBalanceHelper.defaultKey.toIntOrNull() ?: 0
            val hmsPerGold = GoldBalanceHelper.timeoutMillis
            // Integer division drops the remainder, e.g. a balance of 250 with 100 per step gives
            // 2 steps. A zero timeoutMillis throws ArithmeticException.
            val steps = balance / hmsPerGold

            // Runs the automatic task steps in the fragment's lifecycle scope
            StepRunner.runner(getFragment()) {
                // All five tasks receive this component and the same step count, added in this
                // order.
                add(RunnerTask1(this@VestComponent, steps))
                add(RunnerTask2(this@VestComponent, steps))
                add(RunnerTask3(this@VestComponent, steps))
                add(RunnerTask4(this@VestComponent, steps))
                add(RunnerTask5(this@VestComponent, steps))
            }
        } else {
            // Reached only when no cached amount exists; nothing is posted once daily login gold
            // already suffices.
            if (GoldBalanceHelper.hasEnoughGold(GoldType.LOGIN_DAILY).not()) {
                taskController.postEvent(DailyLoginTask(this))
            }
        }
    }

    /**
     * The router lookup runs once on first access, and a null result stays null for this
     * component's lifetime.
     */
    private val stepProvider: StepProvider? by lazy(StepProviderLookup)

    /**
     * NewInstanceFactory builds the model reflectively. The fragment scopes it, so repeated reads
     * share one instance while the fragment's store lives.
     */
    val stepViewModel: DailyLoginGoldViewModel by lazy {
        ViewModelProvider(
            getFragment(),
            ViewModelProvider.NewInstanceFactory()
        ).get(DailyLoginGoldViewModel::class.java)
    }

    private val vestViewModel: VestViewModel by lazy {
        ViewModelProvider(
            this.getFragment(),
            ViewModelProvider.NewInstanceFactory()
        ).get(VestViewModel::class.java)
    }

    private val suspenseAdapter: SuspenseAdapter by lazy { SuspenseAdapter(getFragment()) }

    /**
     * One controller per component, shared by every status callback below.
     */
    private val taskController by lazy { TaskController(getFragment()) }

    // Requests the balance for the given gold type and observes the result
    fun showSuspense(
        index: Int,
        goldType: GoldType,
        defaultBalance: Int = 0,
        isRewardTimerStart: Boolean = true,
        callback: () -> Unit,
    ) {
        GoldBalanceHelper.autoRequest = false
        val context = getFragment().requireContext()
        // The index travels as its decimal text, e.g. index 2 is sent as "2".
        val resId = index.toString()
        val liveData: LiveData<*>? =
            GoldBalanceHelper.requestBalance(context, goldType, resId)
        // When requestBalance returns null, no observer is attached and the callback is never
        // handed on. Otherwise observation ends with the fragment's lifecycle.
        liveData?.observe(
            getFragment(),
            BalanceObserver(this, index, goldType, defaultBalance, isRewardTimerStart, callback)
        )
    }

    // Looks up the step provider service through the router
    object StepProviderLookup : Function0<StepProvider?> {
        override fun invoke(): StepProvider? {
            // The nullable cast lets a null result through, but a non-null object of another type
            // throws ClassCastException.
            return RouterHelper.navigation("/common/step/provider") as StepProvider?
        }
    }

    /**
     * Built once with the component, so the same listener instance can be set on several views.
     */
    val rewardClickListener: View.OnClickListener = RewardClickListener()

    inner class RewardClickListener : View.OnClickListener {

        override fun onClick(view: View?) {
            EventDispatcher.dispatch(o000OOO.oOooo0O(byteArrayOf(), 136))
            // Only an explicit false blocks the ad; a null value falls through. The toast then
            // shows the hint, and "null" if none was posted.
            if (stepViewModel.rewardAvailable.value == false) {
                Toast.makeText(
                    getFragment().requireContext(),
                    "${stepViewModel.rewardHint.value}",
                    Toast.LENGTH_SHORT
                ).apply {
                    setGravity(Gravity.CENTER, 0, 0)
                    show()
                }
                return
            }
            // The ad result is routed to RewardAdStatusCallback, which posts RewardTask on ordinal
            // 6.
            AdShower.loadAd(
                "double_mfzs",
                getFragment().childFragmentManager,
                RewardAdStatusCallback()
            )
        }
    }

    val gotoClickListener: View.OnClickListener =
        View.OnClickListener {
            EventDispatcher.dispatch(ByteStringDecoder.decode(byteArrayOf(), 144))
            // A fast repeat click shows a message and skips loading the ad.
            if (ClickChecker.isFastClick()) {
                ToastUtil.showMessage("")
            } else {
                AdShower.loadAd(
                    "double_mfzs",
                    getFragment().childFragmentManager,
                    object : Function1<AdStatus, Unit> {
                        // Reacts to the ad status by its ordinal
                        override fun invoke(status: AdStatus) {
                            when (status.ordinal) {
                                3 -> {
                                    AdEventReporter.reportEvent()
                                }

                                6 -> {
                                    // Here this is the anonymous callback object, not the
                                    // component.
                                    taskController.postEvent(GotoRewardTask(this))
                                }
                            }
                        }
                    }
                )
            }
        }

    val itemClickListener: OnItemClickListener = ItemClickListener()

    inner class ItemClickListener :
        OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            i: Int
        ) {
            // The unchecked cast passes silently; a non-TaskEntity element at position i throws
            // ClassCastException when read.
            val list = adapter.data as MutableList<TaskEntity>
            val get = list[i]

            val type = get.type
            val ordinal = type.ordinal
            // Dispatches on the entity type's ordinal: 0 routes with ARouter, 1 sends a local
            // broadcast, 3 and 4 load ads, and any other ordinal does nothing.
            if (ordinal == 0) {
                EventDispatcher.dispatch(
                    o000OOO.oOooo0O(byteArrayOf(), 86)
                )
                ARouter.getInstance().build(
                    ByteStringDecoder.decode(
                        byteArrayOf(),
                        239
                    )
                ).navigation()
                return

            } else if (ordinal == 1) {
                EventDispatcher.dispatch(
                    o000OOO.oOooo0O(byteArrayOf(), 102)
                )
                // Uses the application-level context, so the broadcast does not depend on the
                // fragment being attached.
                LocalBroadcastManager.getInstance(baseAppComponent.getContext())
                    .sendBroadcast(Intent(o000OOO.oOooo0O(byteArrayOf(), 99)))
                return

            } else if (ordinal == 3) {
                EventDispatcher.dispatch(
                    ByteStringDecoder.decode(byteArrayOf(), 231)
                )
                // Once OPEN_PACK gold already suffices, a limit tip is shown instead of an ad.
                if (GoldBalanceHelper.hasEnoughGold(GoldType.OPEN_PACK)) {
                    val string = getFragment().getString(R.string.walk_task_item_limit_tips)
                    ToastUtil.show(string)
                    return
                }
                AdShower.loadAd(
                    "double_mfzs",
                    getFragment().childFragmentManager,
                    ItemAdStatusCallback()
                )
                return

            } else if (ordinal == 4) {
                // Unlike ordinal 3, this branch dispatches no event and runs no limit check before
                // the ad.
                AdShower.loadAd(
                    "double_mfzs",
                    getFragment().childFragmentManager,
                    ItemAdStatusCallbackTwo()
                )
                return
            } else {
                return
            }
        }


    }

    val suspenseClickListener = SuspenseClickListener()

    inner class SuspenseClickListener :
        SuspenseAdapter.OnItemClick {

        override fun onClick(pos: Int, view: CountDownView) {
            // Clicks are ignored while the countdown runs or while the view is marked unclickable.
            if (view.countDownState || !view.canClick) {
                return
            }
            EventDispatcher.dispatch(
                o000OOO.oOooo0O(byteArrayOf(), 195)
            )
            // A null or non-String tag throws on the cast; String tags without "suspense:gold" are
            // ignored.
            if ((view.tag as String).contains("suspense:gold")) {
                AdShower.loadAd(
                    "double_mfzs",
                    getFragment().childFragmentManager,
                    SuspenseStatusCallback(pos)
                )
            } else {
                return
            }
        }

    }

    /**
     * Posts OpenPackRewardTask only on ordinal 6; it reports nothing on ordinal 3, unlike the
     * other callbacks.
     */
    inner class ItemAdStatusCallback :
        Function1<AdStatus, Unit> {

        override fun invoke(status: AdStatus): Unit {
            if (status.ordinal == 6) {
                taskController.postEvent(
                    OpenPackRewardTask(this)
                )
            }
            return Unit
        }
    }

    inner class RewardAdStatusCallback :
        Function1<AdStatus, Unit> {

        override fun invoke(status: AdStatus): Unit {
            // Ordinal 3 reports an ad event, 6 posts RewardTask, and every other status is
            // ignored.
            when (status.ordinal) {
                3 -> {
                    AdEventReporter.reportEvent()
                }

                6 -> {
                    val inst = taskController
                    inst.postEvent(RewardTask(this))
                }
                else -> {

                }
            }
            return Unit
        }


    }

    /**
     * Carries the clicked adapter position, and passes itself to SuspenseRewardTask so that task
     * can reach index.
     */
    inner class SuspenseStatusCallback(val index: Int) : Function1<AdStatus, Unit> {

        override fun invoke(status: AdStatus): Unit {
            when (status.ordinal) {
                3 -> {
                    // This callback calls reportRetry on ordinal 3 where the others call
                    // reportEvent; ordinal 7 additionally shows a notice.
                    AdEventReporter.reportRetry()
                }

                6 -> {
                    taskController.postEvent(SuspenseRewardTask(this))
                }

                7 -> {
                    ToastUtil.showNotice("")
                }
            }
            return Unit
        }

    }

    inner class ItemAdStatusCallbackTwo :
        Function1<AdStatus, Unit> {
        override fun invoke(status: AdStatus): Unit {
            // Mirrors RewardAdStatusCallback, except ordinal 6 posts ItemRewardTask.
            when (status.ordinal) {
                3 -> {
                    AdEventReporter.reportEvent()
                }

                6 -> {
                    val inst = taskController
                    inst.postEvent(ItemRewardTask(this))
                }

                else -> {

                }
            }
            return Unit
        }

    }
}
