/*
 * A screen that binds the activity-scoped PopupViewModel to its layout and turns that model's
 * LiveData into UI actions: toolbar balance, marquee messages, ads and reward dialogs. A throttled
 * tap on backIcon starts a config request. When the Lottie animation ends, the listener advances
 * the model's counters. That either shows an ad every fourth page or resets progress, and it also
 * sends a scratch request. observeViewModel must run before the animation plays, because it
 * attaches the listener that drives this loop. playGoldFlyAnimation is called from outside and
 * makes staggered gold icons fly from the content area to the toolbar wallet icon.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import app.config2.GoldBalanceHelper
import com.app.core.bank.gold.wallet.WalletLauncher
import com.app.core.common.ad.AdManager
import app.work.network.NetworkUpdateScheduler
import com.app.core.common.data.ScratchRepository
import app.ad.dialog2.AdLauncher
import app.ad.dialog2.GoldRewardDialog
import app.ad.dialog2.RewardDialogFragment
import com.app.core.common.effect.EffectOptions
import com.app.core.common.effect.FlyAnimation
import com.app.core.common.effect.FlyUpdateListener
import com.app.core.common.effect.ModelHolder
import com.app.core.common.effect.animator.ValueAnimatorRunner
import com.app.core.common.ext.startScaleAnimation
import app.base.viewmodel.BaseFragment
import app.base.viewmodel.BaseViewModel
import com.app.core.common.mvvm.MessageEvent
import app.marquee.MarqueeStartTask
import app.databinding.detail.DetailContentBindingBase
import app.mirorio.view.fragment.lottie.AdStatusHandler
import com.app.core.scratch.ui.handler.AwardDialogCallback
import com.app.core.scratch.ui.handler.FlyEndCallback
import com.app.core.scratch.ui.handler.GoldDialogCallback
import com.app.core.scratch.ui.handler.GoldSyncObserver
import com.mc.cpyr.module_mirorio.view.fragment.PresenterFactory
import com.app.core.scratch.ui.handler.ScratchConfigHandler
import app.mirorio.award.NoOpConsumer
import app.mirorio.award.PopupViewModel
import com.app.core.scratch.viewmodel.ScratchErrorConsumer
import support.text.TextDecoder
import com.jakewharton.rxbinding4.view.clicks
import com.kit.core.ext.findActivity
import com.lib.base.util.ContentEvent
import com.lib.base.util.EventReporter
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.widgets.CommonToolbar
import com.net.api.config.request.ConfigParams
import com.net.api.config.request.ConfigRequest
import com.xandroidmw.zxctsoptic.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import oO0O0O0.oo00OOOO.o000OOO

/**
 * ARouter registers this fragment under this path, so it can be opened by path rather than by a
 * direct class reference.
 */
@Route(path = "/mirorio/pages/home")
class MirorioFragment : BaseFragment<DetailContentBindingBase>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DetailContentBindingBase {
        return DetailContentBindingBase.inflate(inflater, container, false)
    }

    private val effectOptions = lazy { EffectOptions() }
    /**
     * The launcher is only built when the first award dialog is shown, and it keeps a reference to
     * this fragment.
     */
    private val helperLazy = lazy { AdLauncher(this) }
    override fun getViewModel(): BaseViewModel = popupViewModel()
    /**
     * The model is scoped to requireActivity(), so every fragment of the same activity gets the
     * same PopupViewModel instance. NewInstanceFactory builds it through its no-argument
     * constructor.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(PopupViewModel::class.java)
    }
    /**
     * Mirrors the checkbox state; it is written only by the listener registered in
     * observeViewModel.
     */
    var checked = false

    fun popupViewModel(): PopupViewModel = viewModelLazy.value

    /**
     * Every observer below uses this fragment as its lifecycle owner, so each stops receiving
     * updates once the fragment is destroyed.
     */
    override fun observeViewModel() {
        ModelHolder.updateModel(Model.SCRATCH)
        EventReporter.reportPageView(TextDecoder.decode(byteArrayOf(), 132))

        binding.content.presenter = popupViewModel()

        binding.toolbar.setToolbarListener(object : CommonToolbar.ToolbarListener {
            override fun onBackClick() {
                requireActivity().finish()
            }

            override fun onWalletClick() {
                // finish() only schedules teardown, so the fragment is still attached and
                // requireContext() works on the next line.
                requireActivity().finish()
                WalletLauncher.launch(
                    requireContext()
                )
            }
        })

        // 金币总数
        GoldBalanceHelper.totalGold.observe(this, Observer<Int> {
            binding.toolbar.setWalletBalance(it)
        })

        // 跑马灯
        popupViewModel().dataSource.observe(this, Observer { list ->
            (binding.content.marqueeView).let { marqueeView ->
                val inAnimResId = marqueeView.inAnimResId
                val outAnimResId = marqueeView.outAnimResId
                // An empty list leaves the marquee's current messages running. Posting the start
                // task lets it run after setMessages has been applied on the next message-loop
                // pass.
                if (list.isNotEmpty()) {
                    marqueeView.setMessages(list)
                    marqueeView.post(MarqueeStartTask(marqueeView, inAnimResId, outAnimResId))
                }
            }
        })

        popupViewModel().enabled.observe(this, Observer<Boolean> {
        })

        // awardType is set from onAnimationEnd on every fourth page. The emitted award type is
        // handed to AdStatusHandler along with the ad request.
        popupViewModel().awardType.observe(this, Observer<GameAwardType> {
            AdManager.show(o000OOO.oOooo0O(byteArrayOf(), 48), childFragmentManager, AdStatusHandler(this, it))
        })

        // The emitted Float is ignored. The current GGL balance is read, with 0 used when none is
        // known, and sent as a string. If requestBalance returns null, nothing is observed.
        popupViewModel().goldRefresh.observe(this, Observer<Float> {
            val goldHelper = GoldBalanceHelper.instance
            val type = GoldType.GGL
            val goldNumber = goldHelper.getBalance(type)?.value() ?: 0
            goldHelper.requestBalance(
                requireContext(),
                type,
                goldNumber.toString(),
            )?.observe(this, GoldSyncObserver(this, type))
        })

        // The emitted amount goes into the gold dialog, which is shown on the parent fragment
        // manager with GoldDialogCallback.
        popupViewModel().goldAward.observe(this, Observer<Float> { _goldNumber ->
            helperLazy.value.launch(
                GoldRewardDialog.newInstance(_goldNumber),
                parentFragmentManager,
                TextDecoder.decode(byteArrayOf(), 193),
                GoldDialogCallback(this),
            )
        })

        // Same flow as goldAward, but this uses the generic reward dialog and AwardDialogCallback.
        popupViewModel().otherAward.observe(this, Observer<Float> { _goldNumber ->
            helperLazy.value.launch(
                RewardDialogFragment.newInstance(_goldNumber),
                parentFragmentManager,
                o000OOO.oOooo0O(byteArrayOf(), 106),
                AwardDialogCallback(this),
            )
        })

        binding.content.checkBox.setOnCheckedChangeListener { _, isChecked ->
            checked = isChecked
        }

        binding.content.lottieAnimation.addAnimatorListener(animatorListener)

        // throttleFirst lets only the first click of each one-second window through. For taps at
        // 0.0 s, 0.4 s and 1.2 s, only the ones at 0.0 s and 1.2 s pass.
        val throttledClicks = binding.content.backIcon.clicks().throttleFirst(1L, TimeUnit.SECONDS)
        // While NetworkUpdateScheduler is not ready, a tap shows a toast. Otherwise the config
        // result is delivered on the main thread to ScratchConfigHandler.
        throttledClicks.subscribeBy(onNext = {
            if (!NetworkUpdateScheduler.isReady) Toast.makeText(
                requireContext(),
                getString(R.string.scratch_unavailable_tip),
                Toast.LENGTH_SHORT
            )
                .show()
            else
                ConfigRequest(
                    ConfigParams(
                        o000OOO.oOooo0O(byteArrayOf(), 61), o000OOO.oOooo0O(byteArrayOf(), 219)
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = ScratchConfigHandler(this))
        })
        binding.content.backIcon.addOnLayoutChangeListener(PresenterFactory(this))

        binding.content.backIcon.startScaleAnimation(this)
    }

    /**
     * This is created with the fragment but touches binding only inside its callbacks, which run
     * after it is attached in observeViewModel.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: android.animation.Animator) {
        }

        // backIcon is enabled again here after onAnimationStart disabled it, so the animation
        // cannot be restarted by a tap while it plays.
        override fun onAnimationEnd(animation: android.animation.Animator) {
            binding.content.backIcon.isEnabled =
                true
            popupViewModel().let {
                // Each completed animation uses up one interval. For example, 1 becomes 0 and the
                // page still advances, but 0 becomes -1 and a message event is posted instead.
                it.intervalSeconds -= 1
                if (it.intervalSeconds < 0) {
                    it.messageEvent.setValue(
                        MessageEvent(
                            TextDecoder.decode(byteArrayOf(), 43)
                        )
                    )
                } else {
                    // Example: a pageIndex of 3 becomes 4, and 4 % 4 == 0, so an ad is shown. A
                    // pageIndex of 5 takes the resetProgress branch instead.
                    it.pageIndex +=1
                    it.enabled.setValue(true)
                    // awardList must hold a ContentEvent whose content is a GameAwardType, or
                    // these casts throw.
                    val awardType = (it.scratchState().awardList.value as ContentEvent<*>).peekContent() as GameAwardType
                    if (  it.pageIndex %4 == 0 ) {
                        it.awardType.setValue(awardType)
                    } else {
                        it.resetProgress(awardType)
                    }
                    // This must be set before the request below, because the request sends
                    // it.params.
                    it.params.enabled = (it.intervalSeconds)
                    it.isLoading.setValue(o000OOO.oOooo0O(byteArrayOf(), 172) + it.intervalSeconds + "")
                    EventReporter.reportCustomEvent(o000OOO.oOooo0O(byteArrayOf(), 227),
                        mapOf(o000OOO.oOooo0O(byteArrayOf(), 100) to it.pageIndex.toString()))

                    // The request runs on the IO scheduler and reports on the main thread. Success
                    // values go to NoOpConsumer, errors go to ScratchErrorConsumer, and the
                    // resulting Disposable, or null, is passed to showAd.
                    it.showAd(ScratchRepository.request(
                        o000OOO.oOooo0O(byteArrayOf(), 214), it.params
                    )?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(NoOpConsumer, ScratchErrorConsumer(it)))
                }

                // Both branches end here, so the animation is stopped and rewound to frame zero
                // for the next play.
                binding.content.lottieAnimation.cancelAnimation()
                binding.content.lottieAnimation.progress =
                    0f
            }
        }

        override fun onAnimationCancel(animation: android.animation.Animator) {
        }

        override fun onAnimationStart(animation: android.animation.Animator) {
            binding.content.backIcon.isEnabled =
                false
        }
    }

    // Flies four copies of the gold icon into the toolbar, 200 ms apart.
    fun playGoldFlyAnimation() {
        val goldIcon: View = binding.content.goldIcon
        // The icon is made visible first, because each flying copy takes its position, size and
        // drawable from it.
        if (goldIcon.visibility != View.VISIBLE) {
            binding.content.goldIcon.visibility = View.VISIBLE
        }
        val container: ViewGroup? = binding.flyContainer
        val startView: AppCompatImageView? = binding.content.goldIcon
        val endView: View = binding.toolbar.walletIconView()
        val endCallback = FlyEndCallback(this)
        for (i in 0 until 4) {
            // Only the first copy carries FlyEndCallback, so the end callback runs once, not four
            // times.
            val callback = if (i == 0) endCallback else null
            // The copies start at 0, 200, 400 and 600 ms.
            val delay = 200L * i
            if (container != null && startView != null) {
                if (delay < 0L) {
                    Log.w(TextDecoder.decode(byteArrayOf(), 155), o000OOO.oOooo0O(byteArrayOf(), 99) + delay)
                } else {
                    // Window coordinates are made relative to the container by subtraction. For
                    // example, a start view at (300, 900) in a container at (0, 100) gives (300,
                    // 800).
                    val containerLocation = IntArray(2)
                    val startLocation = IntArray(2)
                    val endLocation = IntArray(2)
                    container.getLocationInWindow(containerLocation)
                    startView.getLocationInWindow(startLocation)
                    endView.getLocationInWindow(endLocation)
                    val startBounds = FlyAnimation.Bounds(
                        startLocation[0] - containerLocation[0], startLocation[1] - containerLocation[1],
                        startView.width, startView.height
                    )
                    val endBounds = FlyAnimation.Bounds(
                        endLocation[0] - containerLocation[0], endLocation[1] - containerLocation[1],
                        endView.width, endView.height
                    )
                    // Each copy is a new ImageView placed at the start bounds and given the start
                    // view's size.
                    val flyView = ImageView(container.context)
                    // A start view that implements DrawableSource supplies its own drawable;
                    // otherwise its current drawable is copied.
                    if (startView is FlyAnimation.DrawableSource) {
                        flyView.setImageDrawable(startView.getFlyDrawable())
                    } else {
                        flyView.setImageDrawable(startView.drawable)
                    }
                    flyView.x = startBounds.x.toFloat()
                    flyView.y = startBounds.y.toFloat()
                    container.addView(flyView, ViewGroup.LayoutParams(startBounds.width, startBounds.height))
                    // The fly animation only starts when an Activity can be found from the start
                    // view's context.
                    val activity = startView.context.findActivity()
                    if (activity != null) {
                        val updateListener = FlyUpdateListener(
                            activity, callback, flyView, startBounds, endBounds, container, delay
                        )
                        // The animation runs the fraction from 0 to 1 over 800 ms with
                        // ease-in-out, so the last copy finishes at 600 + 800 = 1400 ms.
                        ValueAnimatorRunner(activity, updateListener)
                            .start(delay, 800L, AccelerateDecelerateInterpolator(), 0.0f, 1.0f)
                    }
                }
            } else {
                // When the container or start view is missing, that copy is skipped and the three
                // views are logged.
                Log.w(
                    o000OOO.oOooo0O(byteArrayOf(), 99),
                    TextDecoder.decode(byteArrayOf(), 164) + container +
                            TextDecoder.decode(byteArrayOf(), 146) + startView +
                            o000OOO.oOooo0O(byteArrayOf(), 150) + endView
                )
            }
        }
    }

    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
