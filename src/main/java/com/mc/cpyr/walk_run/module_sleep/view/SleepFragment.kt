/*
 * Runs a sleep-session screen whose single action button starts a session on tap and ends it on
 * long press. The lazily created CooldownViewModel is bound to the layout, and its running
 * LiveData drives the button's gradient and label. The tap handler flips running to true and,
 * while startTime is still 0L, stamps the start and saves a new SleepRecord. The long-press
 * handler hands ending to onActionClick, either at once for sessions under three minutes or after
 * the countdown dialog emits a result.
 */
package com.mc.cpyr.walk_run.module_sleep.view

import app.ad.dialog.AdShower
import app.ui.lifecycle.binding.ItemViewHolder
import app.base.viewmodel.BaseBindingFragment
import app.base.viewmodel.BaseViewModel
import app.util.ToastUtil
import app.walkrun.core.module.sleep.data.entity.SleepRecord
import app.binding.main.ItemCardBindingBase
import app.sleep.dialog.timer.CountdownDialog
import app.feed.ui.CooldownViewModel
import app.permission.ui.RouterHelper
import app.runtime.task.ext.TaskScopes
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import com.xandroidmw.zxctsoptic.R

import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/sleep/page/home")
class SleepFragment :
    BaseBindingFragment<ItemCardBindingBase>(){

    override fun inflateBinding(inflater: android.view.LayoutInflater, container: ViewGroup?): ItemCardBindingBase {
        return ItemCardBindingBase.inflate(inflater, container, false)
    }

    /**
     * Created on first access and scoped to this fragment; NewInstanceFactory needs
     * CooldownViewModel to have a no-argument constructor.
     */
    val sleepViewModel: CooldownViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(CooldownViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel {
        return sleepViewModel
    }

    override fun setupViews() {
        // The layout needs the view model assigned before its bindings can read its fields.
        requireBinding().viewModel = sleepViewModel

        // Back finishes the whole host activity instead of popping this fragment.
        requireBinding().toolbar.setBackClickListener(View.OnClickListener {
            requireActivity().finish()
        })
        requireBinding().toolbar.setMenuClickListener(View.OnClickListener {
            RouterHelper.navigateTo(requireContext(), StringDecoder.decode(byteArrayOf(), 127))
        })

        // The empty callback means the ad load result is ignored here.
        AdShower.instance.loadAd(
            Base64Decryptor.decrypt(byteArrayOf(), 78),
            requireBinding().frameLayout,
            this,
            ItemViewHolder(),
            { }
        )

        // The observer reruns on every running change, so both branches fully rebuild the
        // background instead of patching it.
        sleepViewModel.running.observe(
            this,
            Observer { running: Boolean ->
                if (running) {
                    val button = requireBinding().actionButton
                    val builder = DrawableLoader.Builder(Shape.RECTANGLE)
                    builder.cornerRadius(24f)
                    builder.gradient(
                        DrawableLoader.GradientAngle.LEFT_RIGHT,
                        StringDecoder.decode(byteArrayOf(), 67),
                        StringDecoder.decode(byteArrayOf(), 77),
                        ""
                    )
                    button.background = builder.build()
                    requireBinding().actionButton.text = Base64Decryptor.decrypt(byteArrayOf(), 175)
                } else {
                    val button = requireBinding().actionButton
                    val builder = DrawableLoader.Builder(Shape.RECTANGLE)
                    builder.cornerRadius(24f)
                    builder.gradientRes(
                        DrawableLoader.GradientAngle.LEFT_RIGHT,
                        R.color.gxf,
                        R.color.mj8,
                        -1
                    )
                    button.background = builder.build()
                    requireBinding().actionButton.text = StringDecoder.decode(byteArrayOf(), 28)
                }
                // Because setValue notifies active observers synchronously, a tap that sets
                // running to true triggers refresh here and again in the click handler.
                sleepViewModel.refresh()
            }
        )

        // Single click starts a session; the start time and its record are only created once.
        requireBinding().actionButton.setOnClickListener { view ->
            val viewModel = sleepViewModel
            // A null running value fails the == false test, so taps do nothing until running has
            // been set.
            if (view is AppCompatButton && viewModel.running.value == false) {
                if (viewModel.startTime == 0L) {
                    val now = System.currentTimeMillis()
                    viewModel.startTime = now
                    // The record is saved with only a start time; the second argument stays null.
                    viewModel.sleepData.records.add(SleepRecord(now, null))
                    viewModel.saveRecords()
                }
                viewModel.running.setValue(true)
                viewModel.refresh()
            }
        }

        // Long press ends a running session: under three minutes it ends at once,
        // otherwise only after the goal dialog returns a value.
        requireBinding().actionButton.setOnLongClickListener {
            // Returning true while idle consumes the long press, so it does not also fall through
            // to the tap handler.
            if (sleepViewModel.running.value == false) return@setOnLongClickListener true
            // Elapsed time is measured from startTime in milliseconds. For example, a session
            // started 120000 ms ago gives 120000 < 180000, so it ends immediately with a toast.
            if (System.currentTimeMillis() - sleepViewModel.startTime < 180000) {
                ToastUtil.show(StringDecoder.decode(byteArrayOf(), 165))
                sleepViewModel.onActionClick(requireBinding().actionButton)
                return@setOnLongClickListener true
            }
            val dialog = CountdownDialog()
            // The session ends once for each onNext the dialog emits; if it emits nothing, the
            // session keeps running.
            dialog.showForResult(
                childFragmentManager,
                StringDecoder.decode(byteArrayOf(), 5)
            ).subscribeBy(onNext = { _ ->
                TaskScopes.of(this@SleepFragment).launch { }
                sleepViewModel.onActionClick(requireBinding().actionButton)
            })
            // Consuming the event stops Android from also performing a click after the long press.
            true
        }
    }

    override fun onReleaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
