/*
 * Drives the "mine" screen: a three-column grid of withdraw options built from the withdraw
 * config, a new-user area or welfare hint chosen by whether a new-user withdraw record exists, and
 * a guide overlay shown until a preference flag is set. currentWithdrawStep derives the user's
 * stage from three step statuses, and onResume runs a three-task StepRunner whenever that stage is
 * STEP3. The photos list is the shared state: the config observer rebuilds it, the adapter
 * displays it, and the WeChat auth callback reads the selected item from it to request a withdraw.
 * The guide and countDownTimer are dismissed or cancelled when the fragment pauses, stops or is
 * destroyed.
 */
package com.cc.bb.module_mine.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cc.bb.common.FragmentTasks
import com.cc.bb.module_mine.databinding.RunMineFragmentHomeBinding
import com.cc.bb.module_mine.view.adapter.WithdrawAdapter
import com.cc.bb.module_mine.view.bean.WithdrawItem
import com.cc.bb.module_mine.view.dialog.MineWatchVideoNotTipsDialog
import com.cc.bb.module_mine.view.guide.ChartComponent
import com.cc.bb.module_mine.viewmodel.MineViewModel
import com.dn.vi.app.base.helper.StepRunner
import com.dn.vi.app.cache.prefs.Prefs
import com.dn.vi.app.util.AppLog
import com.mc.cpyr.base.ad.ExpressAdLoader
import com.mc.cpyr.base.adconfig.AdParams
import app.util.ToastUtil
import app.base.viewmodel.BaseFragment
import app.base.viewmodel.BaseViewModel
import com.mc.cpyr.base.util.DateUtil
import com.mc.cpyr.base.util.SpanUtil
import com.mc.cpyr.base.widget.GridSpaceDecoration
import com.mc.cpyr.guide.Guide
import com.mc.cpyr.guide.config.BuildException
import com.mc.cpyr.guide.core.GuideBuilder
import com.mc.cpyr.running.common.bank.BankRepository
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.event.RunningEvents
import app.common.util.EventReporter
import com.mc.cpyr.running.common.manager.StepManager
import com.mc.cpyr.wxsdk.WXManager
import com.mc.cpyr.wxsdk.auth.model.WXAuthResult
import support.text.TextDecoder
import com.xandroidmw.zxctsoptic.R
import oO0O0O0.oo00OOOO.o000OOO
import io.reactivex.rxjava3.kotlin.subscribeBy
import unnamed.MineClickListener

@Route(path = "/mine/fm/home")
class MineFragment : BaseFragment<RunMineFragmentHomeBinding>() {
    /**
     * Requests an express ad under the "load_msg" key into the included layout's ad container;
     * MineAdCallback receives the results.
     */
    override fun loadData() {
        ExpressAdLoader.loadExpress("load_msg", binding.mineInc.mineAdLyt, this, AdParams(), MineAdCallback)

    }

    /**
     * Displays the photos list; initData hands it the rebuilt list each time the config emits.
     */
    private val adapter = WithdrawAdapter()

    /**
     * Cleared and refilled on every non-empty config emission; wxCallback looks up the item with
     * isSelected here, so selection must be kept on these objects.
     */
    val photos = mutableListOf<WithdrawItem>()

    /**
     * Created on first access; NewInstanceFactory needs MineViewModel to have a no-arg
     * constructor, and the instance is scoped to this fragment.
     */
    private val mineViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MineViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel {
        return mineViewModel

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RunMineFragmentHomeBinding {
        return RunMineFragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Kept in a field so onPause and onStop can dismiss the guide after initData has shown it.
     */
    private var dialog: Guide? = null // 用于全局访问对话框

    /**
     * Cancelled and set to null in onPause, onStop and onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun onReleaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initView() {
        binding.mineInc.mineWithdrawList.adapter = adapter
        // Three columns per row.
        binding.mineInc.mineWithdrawList.layoutManager = GridLayoutManager(requireContext(), 3)
        // The 13dp spacing is converted to pixels for the current screen density.
        binding.mineInc.mineWithdrawList.addItemDecoration(GridSpaceDecoration(popup.util.DensityUtils.dpToPx(requireContext(), 13f)))
        adapter.onItemClickListener = WithdrawItemClickListener(this)
        binding.mineInc.mine5MoneyTips.text = SpanUtil.highlight(
            "" + getWelfareAmount() + "",
            arrayOf(getWelfareAmount().toString() + ""),
            Color.parseColor("")
        )
        RunningEvents.refreshEvent.observe(viewLifecycleOwner, RefreshEventObserver(this))
        binding.mineInc.mineWithdrawBtn.setOnClickListener(MineClickListener(0, this))
        // The stage is read once when the view is built; FragmentTasks runs the task against this
        // fragment.
        val step = currentWithdrawStep()
        FragmentTasks.from(this).execute(WithdrawStepTask(this, step))
        // 还没有新人提现记录时展示新人引导区域
        val showNewUser = BankRepository.getUserInfo()?.getNewUserWithdraw() == null
        // The new-user layout and its finger share one condition, and the welfare finger takes the
        // opposite one, so exactly one finger shows.
        binding.mineInc.mineNewUserLyt.visibility = if (showNewUser) View.VISIBLE else View.GONE
        binding.mineInc.mineNewUserFinger.visibility = if (showNewUser) View.VISIBLE else View.GONE
        binding.mineInc.mine5MoneyFinger.visibility = if (showNewUser) View.GONE else View.VISIBLE
        binding.mineInc.mineNewUserWithdrawBtn.setOnClickListener(NewUserWithdrawClickListener(this))
        binding.mineInc.mineWithdrawRecordBtn.setOnClickListener(MineClickListener(1, this))
        binding.mineInc.mineSettingBtn.setOnClickListener(MineClickListener(2, this))
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        BankRepository.accountLiveData.observe(viewLifecycleOwner, AccountObserver(this))
        binding.mineHeaderBtn.setOnClickListener(HeaderClickListener(this))
    }

    override fun initData() {
        // Runs on every initData call while the flag is false or absent.
        if (!Prefs.getBoolean("mineShowGuideView", false)) {
            val builder = GuideBuilder()
            builder.setTargetView(binding.mineInc.mineNewUserLyt)
            // 204 of 255 gives a mask that is about 80% opaque.
            builder.setAlpha(204)
            builder.setHighTargetCorner(6)
            builder.config.overlayTarget = false
            builder.setOutsideTouchable(true)
            if (builder.built) {
                throw BuildException(TextDecoder.decode(byteArrayOf(), 97))
            }
            builder.config.padding = 14
            builder.addComponent(ChartComponent(requireActivity()))
            if (builder.built) {
                throw BuildException(o000OOO.oOooo0O(byteArrayOf(), 134))
            }
            builder.config.fullingColorId = R.color.mine_guide_mask
            builder.setOnVisibilityChangedListener(MineGuideListener(this))
            val guide = builder.createGuide(this)
            // Stored before show so that lifecycle callbacks can reach the guide.
            dialog = guide
            guide.show(requireActivity())
        }
        // A null result skips observing entirely; the observer is bound to the fragment lifecycle,
        // not the view lifecycle.
        val data = BankRepository.loadWithdrawConfig(requireContext())
        data?.observe(this, Observer { config ->
            if (config != null) {
                // A null list counts as size 0; then photos and the adapter keep their previous
                // contents.
                val size = config.getList()?.size ?: 0
                if (size > 0) {
                    photos.clear()
                    for (i in 0 until size) {
                        val item = WithdrawItem()
                        val bean = config.getList()?.get(i)
                        // Null entries are skipped, so four entries with one null give three
                        // items.
                        if (bean != null) {
                            // Only id "10" sets amountType; every other item keeps its default.
                            if (bean.getId() == "10") {
                                item.amountType = 10
                            }
                            item.now = bean
                            photos.add(item)
                        }
                    }
                    // Passes the same mutable list instance that wxCallback later searches.
                    adapter.setList(photos)
                }
            }
        })
    }

    fun getWelfareAmount(): Int {
        // Falls back to 5 when no welfare gold config exists.
        return BankRepository.getGoldConfig(GoldType.WELFARE)?.amount ?: 5
    }

    // 根据用户三个阶段的提现状态判断当前所处的阶段
    fun currentWithdrawStep(): String {
        // Checks run top to bottom and the first match wins; step1 status 0 gives STEP1.
        if (BankRepository.getUserInfo()?.getStep1Status() == 0) {
            return GoldType.STEP1.value
        }
        if (BankRepository.getUserInfo()?.getStep1Status() == 1
            && BankRepository.getUserInfo()?.getStep2Status() == 0
        ) {
            return GoldType.STEP2.value
        }
        // When no timestamp is stored, the current time is the default, so a missing value counts
        // as today.
        if (BankRepository.getUserInfo()?.getStep1Status() == 1
            && BankRepository.getUserInfo()?.getStep2Status() == 1
            && BankRepository.getUserInfo()?.getStep3Status() == 0
            && DateUtil.isToday(
                StepManager.getInstance().mmkv.decodeLong(
                    TextDecoder.decode(byteArrayOf(), 244),
                    System.currentTimeMillis()
                )
            )
        ) {
            return GoldType.STEP3.value
        }
        // Fallback: a step3 status other than 0, including null user info, gives STEP3; for
        // example, statuses 1, 1, 0 with a timestamp from yesterday give STEP2.
        return if (BankRepository.getUserInfo()?.getStep3Status() != 0) {
            GoldType.STEP3.value
        } else {
            GoldType.STEP2.value
        }
    }

    fun showWatchVideoNotTipsDialog() {
        // The current step count goes to the dialog under "param_step"; its results go to
        // NotTipsDialogResultHandler.
        val step = StepManager.getInstance().getStep()
        val bundle = Bundle()
        bundle.putInt("param_step", step)
        val notTipsDialog = MineWatchVideoNotTipsDialog()
        notTipsDialog.arguments = bundle
        (
            notTipsDialog.showWithResult(childFragmentManager, "MineWatchVideoNotTipsDialog")
            ).subscribeBy(onNext = NotTipsDialogResultHandler(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    override fun onPause() {
        AppLog.d("\u6d4b\u8bd5:onPause")
        super.onPause()
        // The guide is dismissed and the timer cancelled whenever the fragment leaves the
        // foreground; onStop repeats this for the stopped state.
        dialog?.dismiss()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    override fun onResume() {
        AppLog.d("\u6d4b\u8bd5:onResume")
        super.onResume()
        // The stage is checked again on every resume, and a new runner is built each time, with
        // Check, Video and Apply added in that order.
        if (currentWithdrawStep() == GoldType.STEP3.value) {
            val runner = StepRunner(null)
            runner.add(Withdraw5Step3Check(this))
            runner.add(Withdraw5Step3Video(this))
            runner.add(Withdraw5Step3Apply(this))
            withdraw5Step3(runner)
        }
    }

    override fun onStop() {
        AppLog.d("")
        super.onStop()
        dialog?.dismiss()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }


    /**
     * Built on first use; requireContext and requireActivity throw if the fragment is not attached
     * at that moment.
     */
    private val wxManagerLazy: Lazy<WXManager> = kotlin.lazy {
        WXManager(
            requireContext(),
            requireActivity()
        )
    }

    private val wxCallback = object : WXManager.AuthCallback {

        // Any code other than 200 is handled as a failed authorization.
        override fun onResult(code: Int, data: WXAuthResult?) {

            //微信授权登陆


            when (code) {

                200 -> {

                    // On success the event is reported first, and then errMsg is passed as the
                    // third withdraw argument.
                    EventReporter.reportEvent01()
                    data?.errMsg?.let {

                        // The first selected item's config code is used; with no selected item or
                        // a null code, no withdraw is requested. The result is observed on the
                        // view lifecycle.
                        photos.find { item -> item.isSelected }?.now?.getCode()?.let { configCode ->
                            BankRepository.withdraw(requireContext(), configCode, it)
                                ?.observe(viewLifecycleOwner, WithdrawResultObserver(this@MineFragment))
                        }

                    }
                }

                else -> {
                    //授权失败
                    ToastUtil.show("")
                }

            }

        }

    }
}
