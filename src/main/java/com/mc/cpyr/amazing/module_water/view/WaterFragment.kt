/*
 * Runs a daily water-intake page. Each confirmed choice in an option dialog adds a timestamped
 * sample to today's group, publishes that group's samples through the view model's live data, and
 * saves the whole data object to the cache. The observer registered in setupViews turns the sample
 * count into a percentage of eight. It animates the progress view and the percentage from the
 * previous value and passes the list to the adapter. The progress field links the two paths: the
 * observer writes it, and the button reads it to refuse taps once the day is full.
 */
package com.mc.cpyr.amazing.module_water.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.dialog.AdShower
import app.cache3.CacheManager
import app.ui.lifecycle.binding.ItemViewHolder
import app.cache.expiry.SpanUtils
import app.util.ToastUtil
import app.base.viewmodel.BaseBindingFragment
import app.ui.binding.walk.WalkToolbarBinding
import app.water.model.WaterData
import app.water.ui.PercentUpdateListener
import app.water.ui.adapter.WaterDateAdapter
import app.base.dialog.BaseDialogFragment
import app.cache.pages.PageCache
import app.core.lib.module.water.viewmodel.SaveFailedCallback
import app.core.lib.module.water.viewmodel.SavedCallback
import app.dialog.option.OptionDialogFragment
import app.permission.ui.RouterHelper
import support.text.TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Objects
import app.strings.lookup.codes.decoder.StringDecoder

@Route(path = "/water/page/home")
class WaterFragment : BaseBindingFragment<WalkToolbarBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WalkToolbarBinding {
        return WalkToolbarBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {

        requireBinding().titleText.text = SpanUtils.highlightKeyword(
            StringDecoder.decode(byteArrayOf(), 83),
            StringDecoder.decode(byteArrayOf(), 181), 38,
            Color.parseColor(TextDecoder.decode(byteArrayOf(), 197)), false
        )
        requireBinding().itemList.adapter = adapter
        requireBinding().itemList.layoutManager = LinearLayoutManager(requireContext())
        requireBinding().toolbar.setBackClickListener {
            requireActivity().finish()
        }

        requireBinding().toolbar.setMenuClickListener {
            RouterHelper.navigateTo(requireContext(), TextDecoder.decode(byteArrayOf(), 180))
        }

        requireBinding().actionButton.setOnClickListener {
            // Progress equals 100 only after the observer has seen eight or more samples for
            // today. A full day therefore shows an error instead of opening the dialog.
            if (progress == 100f) {
                ToastUtil.showError(TextDecoder.decode(byteArrayOf(), 207))
                return@setOnClickListener
            }
            val dialog: BaseDialogFragment = OptionDialogFragment()
            // onNext runs once for each result the dialog emits.
            dialog.showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 47)).subscribeBy(onNext = {
                // 为今日追加一条记录（每日最多 8 条），然后刷新并保存数据
                val waterViewModel = getFragmentViewModel()
                val todayIndex = waterViewModel.todayIndex()
                if (todayIndex != -1) {
                    // If today's group already holds eight samples, nothing is added, but the list
                    // is still republished and saved.
                    if (waterViewModel.data.groups[todayIndex].samples.size < 8) {
                        waterViewModel.data.groups[todayIndex].samples.add(
                            WaterData.WaterGroup.WaterSample(true, System.currentTimeMillis())
                        )
                    }
                } else {
                    // There is no group for today yet, so a new group stamped with the current
                    // time starts with this single sample.
                    val samples = ArrayList<WaterData.WaterGroup.WaterSample>()
                    samples.add(WaterData.WaterGroup.WaterSample(true, System.currentTimeMillis()))
                    waterViewModel.data.groups.add(WaterData.WaterGroup(System.currentTimeMillis(), samples))
                }
                waterViewModel.liveData.value = waterViewModel.data.groups[waterViewModel.todayIndex()].samples
                Objects.requireNonNull(waterViewModel.repository)
                val saving = CacheManager.instance.save(TextDecoder.decode(byteArrayOf(), 107), waterViewModel.data)
                waterViewModel.addDisposable(saving?.subscribe(SavedCallback, SaveFailedCallback))
            })
        }

        AdShower.instance.loadAd(
            StringDecoder.decode(byteArrayOf(), 104),
            requireBinding().rootFrame,
            this,
            ItemViewHolder(),
            AdStatusHandler
        )

        // 注册数据观察者
        getFragmentViewModel().liveData.observe(this) {
            // The observer expects an ArrayList; any other list type makes this cast throw.
            it as ArrayList<WaterData.WaterGroup.WaterSample>

            // 更新进度显示
            requireBinding().labelText.text = StringDecoder.decode(byteArrayOf(), 56) + "${it.size}"
            // This text shows the raw ratio without the cap applied below. For example, 3 samples
            // give 37.5%.
            requireBinding().countText.text = "${it.size * 100f / 8}%"

            // 开启进度动画
            var targetProgress = it.size * 100f / 8

            // The cap keeps the bar and the button guard at 100 when more than eight samples are
            // present.
            if (targetProgress > 100f) {
                targetProgress = 100f
            }

            // The animation starts from the previous progress value, so each update moves on from
            // the last state instead of from zero.
            val animator = ObjectAnimator.ofFloat(
                requireBinding().progressView, StringDecoder.decode(byteArrayOf(), 147), progress, targetProgress
            )
            animator.duration = 1000
            animator.start()

            // 开启百分比动画
            val percentAnimator = ValueAnimator.ofInt(progress.toInt(), targetProgress.toInt())
            percentAnimator.duration = 1000
            // The animated values are truncated integers, for example 0 to 37 for a 37.5 target.
            // Each step goes to the listener built with this fragment.
            percentAnimator.addUpdateListener(PercentUpdateListener(this))
            percentAnimator.start()

            // The target is stored here, so the next update's animations and the button guard
            // start from it.
            progress = targetProgress
            adapter.setData(it)
        }


    }

    private val adapter = WaterDateAdapter()

    var progress = 0f

    /**
     * The view model is created lazily with NewInstanceFactory and scoped to this fragment. The
     * button handler, the observer and getViewModel therefore share one instance and its data.
     */
    private val pageCache: PageCache by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PageCache::class.java)
    }

    fun getFragmentViewModel(): PageCache = pageCache

    override fun getViewModel() = getFragmentViewModel()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onReleaseResources() {
    }

    /**
     * This object is passed as the ad load's status callback. Its body is empty, so status changes
     * have no effect on this page.
     */
    object AdStatusHandler : (AdStatus) -> Unit {
        override fun invoke(status: AdStatus) {
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
