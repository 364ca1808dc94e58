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
import com.common.core.lib.log.util.Logger
import com.common.core.lib.net.request.RequestBuilder
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.ad.AdManager
import app.base.viewmodel.BaseFragment
import app.base.viewmodel.BaseViewModel
import com.mc.cpyr.lib_common.base.ToastEvent
import com.mc.cpyr.lib_common.config.AppConfig
import app.ad.dialog2.AdLauncher
import com.mc.cpyr.lib_common.storage.MmkvStore
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ModelManager
import com.mc.cpyr.lib_common.utils.anim.Anim
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.FirstKindAnim
import com.mc.cpyr.lib_common.utils.anim.FourthKindAnim
import com.mc.cpyr.lib_common.utils.anim.SecondKindAnim
import com.mc.cpyr.lib_common.utils.anim.ThirdKindAnim
import com.mc.cpyr.module_lottery.databinding.FragmentLotteryBinding
import app.model2.ReadingSession
import app.adapter.ChapterListAdapter
import com.mc.cpyr.module_lottery.mvvm.viewmodel.ConfigErrorConsumer
import com.mc.cpyr.module_lottery.mvvm.viewmodel.ConfigSuccessConsumer
import app.turntable.TurntableViewModel
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.bank.WalletCoreManager
import com.mc.cpyr.running.common.dialog.WalletUnlockDialog
import com.mc.cpyr.running.common.router.WalletRouter
import com.toolkit.util.common.WeightedRandom
import com.toolkit.util.common.analytics.EventTracker
import app.util.ToastUtil
import com.xandroidmw.zxctsoptic.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

@Route(path = "/lottery/dial")
class LotteryFragment : BaseFragment() {

    val presenter: AdLauncher by lazy { AdLauncher(this@LotteryFragment) }

    val viewModelLazy by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(TurntableViewModel::class.java)
    }

    var rotationState = 0

    var rotateAnimator: Anim? = null


    private val logger: Logger.Printer
        get() = Logger.tag(LotteryFragment::class.java.simpleName)

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rotateAnimator = null
    }

    override fun getViewModel(): BaseViewModel {
        return getLotteryViewModel()
    }

    fun getLotteryViewModel(): TurntableViewModel {
        return viewModelLazy
    }

    override fun onReleaseResources() {

    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return FragmentLotteryBinding.inflate(inflater, group, false)
    }

    override fun initView() {
        EventTracker.onEvent(StringDecoder.oOooo0O(byteArrayOf(), 38))
        ModelManager.switchModel(Model.LOTTERY)
        (getBinding() as FragmentLotteryBinding).setViewModel(getLotteryViewModel())
    }

    override fun loadData() {
        val viewModel = getLotteryViewModel()
        viewModel.addDisposable(
            RequestBuilder.create()
                .path(Base64Decryptor.o0oo0000(byteArrayOf(), 32))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfigSuccessConsumer(viewModel), ConfigErrorConsumer(viewModel))
        )

        val adContainer = (getBinding() as FragmentLotteryBinding).layoutLottery.flAd
        AdManager.loadAd(StringDecoder.oOooo0O(byteArrayOf(), 142), adContainer, this, onClose = {})

        WalletCoreManager.userGold.observe(this, Observer { gold ->
            (getBinding() as FragmentLotteryBinding).userWallet.setUserGold(gold)
        })
        (getBinding() as FragmentLotteryBinding).userWallet.setOnClickListener {
            WalletRouter.openWallet(requireContext())
        }

        val type = AnimType.ROTATION
        val onAnimData: (MutableLiveData<Any>) -> Unit = { data ->
            data.observe(this, Observer { showGoldDialog(GoldType.TURNTABLE) })
        }
        rotateAnimator = when (type.ordinal) {
            0 -> FirstKindAnim(this, onAnimData)
            1 -> SecondKindAnim(this, onAnimData)
            2 -> ThirdKindAnim(this, onAnimData)
            3 -> FourthKindAnim(this, onAnimData)
            else -> throw NoWhenBranchMatchedException()
        }

        val tvUserTotalWalletNum = (getBinding() as FragmentLotteryBinding).layoutLottery.tvUserTotalWalletNum
        val builder = StringBuilder()
            .append(Base64Decryptor.o0oo0000(byteArrayOf(), 122))
        val account = WalletCoreManager.getAccount(GoldType.TURNTABLE)
        tvUserTotalWalletNum.text = builder.append(account?.total())
            .append(StringDecoder.oOooo0O(byteArrayOf(), 119)).toString()

        getLotteryViewModel().lotteryInfo.observe(this, Observer { info ->
            (getBinding() as FragmentLotteryBinding).layoutLottery.viewResidue.setAutoNum(info.remainingCount)
            (getBinding() as FragmentLotteryBinding).layoutLottery.viewResidue.setAutoLottery(info.autoLottery)
            prizeList = info.items
            prizeAdapter = ChapterListAdapter(prizeList)
            val manager = GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
            (getBinding() as FragmentLotteryBinding).layoutLottery.rvPrize.layoutManager = manager
            (getBinding() as FragmentLotteryBinding).layoutLottery.rvPrize.adapter = prizeAdapter
            prizeAdapter?.setOnItemClickListener { _, _, _ ->
                showGoldDialog(GoldType.TURNTABLE)
            }
        })
        getLotteryViewModel().residueCount.observe(this, Observer { count ->
            (getBinding() as FragmentLotteryBinding).layoutLottery.viewResidue.setAutoNum(count)
        })
        getLotteryViewModel().prizeItems.observe(this, Observer { list ->
            prizeList = list
            prizeAdapter?.notifyDataSetChanged()
        })
        getLotteryViewModel().spinResult.observe(this, Observer { result ->
            logger.d(StringDecoder.oOooo0O(byteArrayOf(), 209) + result.weight)
            val dial = (getBinding() as FragmentLotteryBinding).layoutLottery.ivDial
            handleSpinResult(result.weight, dial)
        })
        (getBinding() as FragmentLotteryBinding).layoutLottery.viewResidue
            .setSwitchListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
                val info = getLotteryViewModel().lotteryInfo.value
                if (info != null) {
                    info.autoLottery = isChecked
                }
                getLotteryViewModel().saveLotteryInfo()
            })

        val startButton = (getBinding() as FragmentLotteryBinding).layoutLottery.ivStart
        startButton.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!AppConfig.isReady) {
                    val context = requireContext()
                    val message = getString(R.string.ayl)
                    ToastUtil.show(context, message)
                } else {
                    val guide = (getBinding() as FragmentLotteryBinding).layoutLottery.viewGuide
                    if (guide.visibility == View.VISIBLE) {
                        (getBinding() as FragmentLotteryBinding).layoutLottery.viewGuide.visibility = View.GONE
                    }
                    val lotteryViewModel = getLotteryViewModel()
                    val count = lotteryViewModel.residueCount.value ?: 30
                    val remaining = count - 1
                    if (remaining < 0) {
                        MmkvStore.getInstance().mmkv
                            .encode(Base64Decryptor.o0oo0000(byteArrayOf(), 245), remaining)
                        lotteryViewModel.toastEvent.value = ToastEvent(StringDecoder.oOooo0O(byteArrayOf(), 168))
                    } else {
                        val s = Base64Decryptor.o0oo0000(byteArrayOf(), 50)
                        val s1 = Base64Decryptor.o0oo0000(byteArrayOf(), 86)
                        val current = lotteryViewModel.residueCount.value
                        StringOutlines.oo0OooOO(s1, (current ?: (30 - remaining)).toString(), s)
                        lotteryViewModel.residueCount.value = remaining

                        // Weighted pick of the dial slot; the weight doubles as the slot id
                        val spinResult = lotteryViewModel.spinResult
                        val random = WeightedRandom<Int>()
                        val goldType = GoldType.TURNTABLE
                        val first = WalletCoreManager.getAccount(goldType)
                        random.add(WeightedRandom.Item(first?.balance() ?: 0), 60)
                        val second = WalletCoreManager.getAccount(goldType)
                        random.add(WeightedRandom.Item(second?.balance() ?: 0), 15)
                        val third = WalletCoreManager.getAccount(goldType)
                        random.add(WeightedRandom.Item(third?.balance() ?: 0), 25)
                        spinResult.value = random.next()

                        val info = lotteryViewModel.lotteryInfo.value
                        if (info != null) {
                            info.remainingCount = remaining
                            val used = info.totalCount - remaining
                            val vmLogger = lotteryViewModel.logger()
                            val logBuilder = StringBuilder()
                            StringOutlines.oooo0O0(byteArrayOf(), 148, logBuilder, used)
                            vmLogger.d(logBuilder.append(StringDecoder.oOooo0O(byteArrayOf(), 66)).toString())
                            if (used < 6) {
                                val item = info.items[0]
                                item.progress++
                                if (item.progress == 5) {
                                    item.completed = true
                                }
                                lotteryViewModel.prizeItems.value = info.items
                            } else if (used < 16) {
                                val item = info.items[1]
                                item.progress++
                                if (item.progress == 10) {
                                    item.completed = true
                                }
                                lotteryViewModel.prizeItems.value = info.items
                            } else if (used < 31) {
                                val item = info.items[2]
                                if (info.items[2].progress < 15) {
                                    info.items[2].progress++
                                }
                                if (item.progress == 15) {
                                    item.completed = true
                                }
                                lotteryViewModel.prizeItems.value = info.items
                            }
                        }
                        lotteryViewModel.updateLotteryInfo(lotteryViewModel.lotteryInfo.value)
                    }
                }
            })
    }

    var currentAngle = 0f

    // Spins the dial several full turns and remembers the resting angle of the chosen slot
    fun handleSpinResult(index: Int, view: View) {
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
        rotateAnimator?.start(view, 2000L, *ds)
    }

    fun showGoldDialog(goldType: GoldType) {
        val balance = WalletCoreManager.getAccount(goldType)?.balance() ?: 0
        val data = WalletCoreManager.exchangeGold(requireContext(), goldType, balance.toString())
        data?.observe(this, Observer { result ->
            val amount = result.amount.toIntOrNull() ?: 0
            val orderId = result.orderId()
            WalletUnlockDialog.newInstance(
                amount,
                orderId ?: System.currentTimeMillis().toString(),
                goldType.value,
                0
            ).showForResult(childFragmentManager, StringDecoder.oOooo0O(byteArrayOf(), 162))
                .subscribeBy(onNext = {})
        })
    }

    var prizeList: List<ReadingSession.PageItem> = ArrayList()

    var prizeAdapter: ChapterListAdapter? =
        null

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
