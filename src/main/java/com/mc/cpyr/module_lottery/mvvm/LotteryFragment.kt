/*
 * Drives a lottery turntable screen backed by a `TurntableViewModel` shared at activity scope.
 * `loadData` fetches the turntable config, wires LiveData observers for config, remaining count,
 * progress items and spin results, and builds `rotateAnimator`, which must exist before any spin
 * can animate. Each start-button tap spends one count, makes a weighted pick posted to `levels`,
 * advances the progress tiers and saves the config. The `levels` observer turns the pick into a
 * dial rotation through `handleSpinResult`. Animation events and prize-item clicks both end in
 * `showGoldDialog`, which asks `WalletCoreManager` for a balance and shows the reward dialog.
 */
package com.mc.cpyr.module_lottery.mvvm

import Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000 as StringOutlines
import Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000 as Base64Decryptor
import oO0O0O0.oo00OOOO.o000OOO as StringDecoder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import app.log.ErrorTracker as Logger
import app.core.common.lib.net.api.ApiService
import com.jakewharton.rxbinding4.view.clicks
import app.ad.dialog.AdShower
import app.base.viewmodel.BaseFragment
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.ErrorState
import app.config.ConfigStore
import app.base.util.presenter.AdPresenter as AdLauncher
import app.kv.KvStore
import com.mc.cpyr.lib_common.utils.Model
import app.cache.expiry.LotteryAnimManager
import app.animation.tween.LifecycleAnimator as Anim
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.animation.tween.ObjectAnimatorTween as FirstKindAnim
import app.animation.tween.ObjectAnimatorTweenAlt as FourthKindAnim
import app.animation.tween.ObjectAnimatorTweenAlt as SecondKindAnim
import app.animation.tween.ObjectAnimatorTween as ThirdKindAnim
import app.animation.tween.AnimationEvent
import com.mc.cpyr.module_lottery.databinding.FragmentLotteryBinding
import app.model2.ReadingSession
import app.adapter.ChapterListAdapter
import app.turntable.ErrorHandler as ConfigErrorConsumer
import app.turntable.ConfigParser as ConfigSuccessConsumer
import app.turntable.TurntableViewModel
import com.mc.cpyr.running.common.bank.GoldType
import app.config2.GoldBalanceHelper as WalletCoreManager
import app.dialog.fragment.RewardPopFragment as WalletUnlockDialog
import com.mc.cpyr.running.common.router.WalletRouter
import app.debug.WeightedPicker as WeightedRandom
import app.debug.EventDispatcher as EventTracker
import app.util.ToastUtil
import com.xandroidmw.zxctsoptic.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

/**
 * Registers the fragment with ARouter under this path, so it is opened by route rather than by
 * direct construction.
 */
@Route(path = "/lottery/dial")
class LotteryFragment : BaseFragment() {

    /**
     * Built on first access, bound to this fragment.
     */
    val presenter: AdLauncher by lazy { AdLauncher(this@LotteryFragment) }

    /**
     * Scoped to the host activity through `requireActivity()`, so every fragment of that activity
     * using this provider shares one instance; the first access must come after the fragment is
     * attached.
     */
    val viewModelLazy by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(TurntableViewModel::class.java)
    }

    var rotationState = 0

    /**
     * Assigned in `loadData` and cleared in `onDestroyView`; `rotateView` does nothing while it is
     * null.
     */
    var rotateAnimator: Anim? = null


    /**
     * The getter calls `Logger.tag` again on every access instead of caching the result.
     */
    private val logger: Logger.Logger
        get() = Logger.tag(LotteryFragment::class.java.simpleName)

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the animator with the view, so a spin result that arrives afterwards is not
        // animated.
        rotateAnimator = null
    }

    /**
     * The base class receives the activity-scoped turntable view model.
     */
    override fun getViewModel(): BaseViewModel {
        return getLotteryViewModel()
    }

    fun getLotteryViewModel(): TurntableViewModel {
        return viewModelLazy
    }

    override fun onReleaseResources() {

    }

    /**
     * Inflated unattached so the fragment framework adds the root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return FragmentLotteryBinding.inflate(inflater, group, false)
    }

    override fun initView() {
        EventTracker.onEvent(StringDecoder.oOooo0O(byteArrayOf(), 38))
        // Sets a process-wide field on `LotteryAnimManager`, not state held by this fragment.
        LotteryAnimManager.model = Model.LOTTERY
        (getBinding() as FragmentLotteryBinding).setViewModel(getLotteryViewModel())
    }

    override fun loadData() {
        val viewModel = getLotteryViewModel()
        // Tying the request to the view model's disposables ends it with the view model;
        // `observeOn` makes both consumers run on the main thread.
        viewModel.addDisposable(
            ApiService.Provider.get()
                .loadData(StringDecoder.oOooo0O(byteArrayOf(), 55)) // the key TurntableViewModel.saveConfig keeps it under
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfigSuccessConsumer<Any>(viewModel), ConfigErrorConsumer<Any>(viewModel))
        )

        val adContainer = (getBinding() as FragmentLotteryBinding).layoutLottery.flAd
        // The completion callback is empty, so nothing here reacts once the ad loads.
        AdShower.loadAd(StringDecoder.oOooo0O(byteArrayOf(), 142), adContainer, this) {}

        // Observed against the fragment's own lifecycle, so the header gold display tracks every
        // balance change until the fragment is destroyed.
        WalletCoreManager.balanceLiveData.observe(this, Observer { gold ->
            (getBinding() as FragmentLotteryBinding).userWallet.setUserGold(gold)
        })
        (getBinding() as FragmentLotteryBinding).userWallet.setOnClickListener {
            WalletRouter.openWallet(requireContext())
        }

        // `type` is always `ROTATION`, so the `when` below picks the animator only by that
        // constant's ordinal within `AnimType`.
        val type = AnimType.ROTATION
        // Each animator hands this callback its event LiveData, and every event it then emits
        // opens the turntable gold dialog.
        val onAnimData: (MutableLiveData<AnimationEvent>) -> Unit = { data ->
            data.observe(this, Observer { showGoldDialog(GoldType.TURNTABLE) })
        }
        rotateAnimator = when (type.ordinal) {
            0 -> FirstKindAnim(this, onAnimData)
            1 -> SecondKindAnim(this, onAnimData)
            2 -> ThirdKindAnim(this, onAnimData)
            3 -> FourthKindAnim(this, onAnimData)
            else -> throw NoWhenBranchMatchedException()
        }

        // Label text is prefix, limit, suffix; when `getLimitSource` returns null the middle part
        // becomes the text "null".
        val tvUserTotalWalletNum = (getBinding() as FragmentLotteryBinding).layoutLottery.tvUserTotalWalletNum
        val builder = StringBuilder()
            .append(Base64Decryptor.o0oo0000(byteArrayOf(), 122))
        val account = WalletCoreManager.getLimitSource(GoldType.TURNTABLE)
        tvUserTotalWalletNum.text = builder.append(account?.getLimit())
            .append(StringDecoder.oOooo0O(byteArrayOf(), 119)).toString()

        // Each config emission rebuilds the adapter over `info.items`, laid out as three
        // horizontal rows.
        getLotteryViewModel().config.observe(this, Observer { info ->
            (getBinding() as FragmentLotteryBinding).layoutLottery.viewResidue.setAutoNum(info.pageLimit)
            (getBinding() as FragmentLotteryBinding).layoutLottery.viewResidue.setAutoLottery(info.highlighted)
            prizeList = info.items
            prizeAdapter = ChapterListAdapter(prizeList as MutableList<ReadingSession.PageItem>)
            val manager = GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
            (getBinding() as FragmentLotteryBinding).layoutLottery.rvPrize.layoutManager = manager
            (getBinding() as FragmentLotteryBinding).layoutLottery.rvPrize.adapter = prizeAdapter
            prizeAdapter?.setOnItemClickListener { _, _, _ ->
                showGoldDialog(GoldType.TURNTABLE)
            }
        })
        // Keeps the remaining-count widget in step with every decrement made by the start button.
        getLotteryViewModel().duration.observe(this, Observer { count ->
            (getBinding() as FragmentLotteryBinding).layoutLottery.viewResidue.setAutoNum(count)
        })
        // The start button mutates `info.items` in place and posts that same list, so the existing
        // adapter already holds the changes and only needs notifying.
        getLotteryViewModel().items.observe(this, Observer { list ->
            prizeList = list
            prizeAdapter?.notifyDataSetChanged()
        })
        // `result.weight` (15, 25 or 60) selects the dial's end angle.
        getLotteryViewModel().levels.observe(this, Observer { result ->
            logger.d(StringDecoder.oOooo0O(byteArrayOf(), 209) + result.weight)
            val dial = (getBinding() as FragmentLotteryBinding).layoutLottery.ivDial
            handleSpinResult(result.weight, dial)
        })
        (getBinding() as FragmentLotteryBinding).layoutLottery.viewResidue
            .setSwitchListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
                val info = getLotteryViewModel().config.value
                // Before the first config arrives only the refresh runs and the switch state is
                // not stored.
                if (info != null) {
                    info.highlighted = isChecked
                }
                getLotteryViewModel().refreshConfig()
            })

        val startButton = (getBinding() as FragmentLotteryBinding).layoutLottery.ivStart
        // `throttleFirst` ignores further taps within one second of an accepted tap.
        startButton.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (ConfigStore.currentConfig == null) {
                    val context = requireContext()
                    val message = getString(R.string.ayl)
                    ToastUtil.show(context, message)
                } else {
                    val guide = (getBinding() as FragmentLotteryBinding).layoutLottery.viewGuide
                    if (guide.visibility == View.VISIBLE) {
                        (getBinding() as FragmentLotteryBinding).layoutLottery.viewGuide.visibility = View.GONE
                    }
                    val lotteryViewModel = getLotteryViewModel()
                    // An unset count is treated as 30; a count of 0 gives `remaining` -1, which
                    // stores -1 and reports an error instead of spinning.
                    val count = lotteryViewModel.duration.value ?: 30
                    val remaining = count - 1
                    if (remaining < 0) {
                        KvStore.instance.store
                            .encode(Base64Decryptor.o0oo0000(byteArrayOf(), 245), remaining)
                        lotteryViewModel.liveState.value = ErrorState(StringDecoder.oOooo0O(byteArrayOf(), 168))
                    } else {
                        val s = Base64Decryptor.o0oo0000(byteArrayOf(), 50)
                        val s1 = Base64Decryptor.o0oo0000(byteArrayOf(), 86)
                        val current = lotteryViewModel.duration.value
                        // With `duration` unset, `count` is 30 and `remaining` 29, so the fallback
                        // value passed is 30 - 29 = 1.
                        StringOutlines.oo0OooOO(s1, (current ?: (30 - remaining)).toString(), s)
                        // Posting the decrement triggers the `duration` observer that updates the
                        // remaining widget.
                        lotteryViewModel.duration.value = remaining

                        // Weighted pick of the dial slot; the weight doubles as the slot id
                        val spinResult = lotteryViewModel.levels
                        val random = WeightedRandom<Int>()
                        val goldType = GoldType.TURNTABLE
                        val first = WalletCoreManager.getLimitSource(goldType)
                        // Every entry carries the same `rollAmount()` of the turntable limit
                        // source, or 0 without one; the weights 60, 15 and 25 sum to 100.
                        random.add(WeightedRandom.WeightedItem(first?.rollAmount() ?: 0), 60)
                        val second = WalletCoreManager.getLimitSource(goldType)
                        random.add(WeightedRandom.WeightedItem(second?.rollAmount() ?: 0), 15)
                        val third = WalletCoreManager.getLimitSource(goldType)
                        random.add(WeightedRandom.WeightedItem(third?.rollAmount() ?: 0), 25)
                        spinResult.value = random.pick()

                        val info = lotteryViewModel.config.value
                        if (info != null) {
                            // `used` counts spins taken; e.g. `pageSize` 30 and `remaining` 25
                            // give `used` 5, which lands in the first tier.
                            info.pageLimit = remaining
                            val used = info.pageSize - remaining
                            val vmLogger = lotteryViewModel.logger
                            val logBuilder = StringBuilder()
                            StringOutlines.oooo0O0(byteArrayOf(), 148, logBuilder, used)
                            vmLogger.d(logBuilder.append(StringDecoder.oOooo0O(byteArrayOf(), 66)).toString())
                            // Tiers: `used` up to 5 advances item 0 (read at 5), 6 to 15 item 1
                            // (read at 10), 16 to 30 item 2 (capped and read at 15); 31 or more
                            // changes no item. `items` needs at least three entries.
                            if (used < 6) {
                                val item = info.items[0]
                                item.currentPage++
                                if (item.currentPage == 5) {
                                    item.read = true
                                }
                                lotteryViewModel.items.value = info.items
                            } else if (used < 16) {
                                val item = info.items[1]
                                item.currentPage++
                                if (item.currentPage == 10) {
                                    item.read = true
                                }
                                lotteryViewModel.items.value = info.items
                            } else if (used < 31) {
                                val item = info.items[2]
                                if (info.items[2].currentPage < 15) {
                                    info.items[2].currentPage++
                                }
                                if (item.currentPage == 15) {
                                    item.read = true
                                }
                                lotteryViewModel.items.value = info.items
                            }
                        }
                        // Persists the config as it now stands, including the new `pageLimit` and
                        // item progress.
                        lotteryViewModel.saveConfig(lotteryViewModel.config.value)
                    }
                }
            })
    }

    var currentAngle = 0f

    // Spins the dial several full turns and remembers the resting angle of the chosen slot
    fun handleSpinResult(index: Int, view: View) {
        // Each target is four full turns plus the slot angle: 1440 + 270 = 1710, 1440 + 180 =
        // 1620, 1440 + 315 = 1755. Storing only the remainder lets the next spin start from the
        // same visual position. Any other index leaves the dial unchanged.
        if (index != 15) {
            if (index != 25) {
                if (index == 60) {
                    logger.d(Base64Decryptor.o0oo0000(byteArrayOf(), 111))
                    rotateView(view, currentAngle, 1710.0f)
                    currentAngle = 270.0f
                }
            } else {
                logger.d(Base64Decryptor.o0oo0000(byteArrayOf(), 202))
                rotateView(view, currentAngle, 1620.0f)
                currentAngle = 180.0f
            }
        } else {
            logger.d(StringDecoder.oOooo0O(byteArrayOf(), 254))
            rotateView(view, currentAngle, 1755.0f)
            currentAngle = 315.0f
        }
    }

    fun rotateView(view: View, vararg ds: Float) {
        // Passes the start and end angles to the animator over a fixed 2000 ms.
        rotateAnimator?.start(view, 2000L, *ds)
    }

    fun showGoldDialog(goldType: GoldType) {
        // The roll amount is sent as a string; a missing limit source sends "0".
        val balance = WalletCoreManager.getLimitSource(goldType)?.rollAmount() ?: 0
        val data = WalletCoreManager.requestBalance(requireContext(), goldType, balance.toString())
        // `requestBalance` may return null, and then no dialog appears; otherwise each result
        // opens a new dialog.
        data?.observe(this, Observer { result ->
            val amount = result.coin.toIntOrNull() ?: 0
            // A missing timestamp is replaced by the current time in milliseconds as the order id.
            val orderId = result.timestamp
            WalletUnlockDialog.newInstance(
                amount,
                orderId ?: System.currentTimeMillis().toString(),
                goldType.value,
                0
            ).showForResult(childFragmentManager, StringDecoder.oOooo0O(byteArrayOf(), 162))
                .subscribeBy(onNext = {})
        })
    }

    /**
     * Replaced by both the config and the items observers.
     */
    var prizeList: List<ReadingSession.PageItem> = ArrayList()

    /**
     * Created only once a config arrives, so prize clicks and item notifications before that do
     * nothing.
     */
    var prizeAdapter: ChapterListAdapter? =
        null

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
