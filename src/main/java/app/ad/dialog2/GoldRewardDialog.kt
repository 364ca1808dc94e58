/*
 * Shows a full-screen reward dialog for a gold amount passed in its arguments, multiplied by a
 * step count from the shared GaugeController, with the product added to that gauge. Once the view
 * exists, onActivityCreated sets everything up in order: it reads the amount, starts a four-tick
 * timer that reveals the close button, wires the reward button to show an ad and loads a second ad
 * into the layout's container. Analytics events fire at each stage, chosen by the ordinals of
 * LotteryAnimManager's model and source. The timer lives in a CompositeDisposable that is created
 * here and disposed in onDestroyView.
 */
package app.ad.dialog2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ad.dialog.AdShower
import app.award.model.impl.GaugeController
import app.base.util.presenter.AdPresenter as LifecycleTaskRunner
import app.base.util.ScreenUtils
import app.cache.expiry.LotteryAnimManager
import app.cache.expiry.LottieOverlay
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.debug.EventDispatcher
import app.debug.config.AppDebug
import app.ext.startScaleAnim
import app.walk.core.base.util.format as toFixed
import app.kv.AppLauncher
import app.view.util.NewsPresenter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.xandroidmw.zxctsoptic.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import oO0O0O0.oo00OOOO.o000OOO
import popup.util.DensityUtils
import kotlin.lazy

internal class GoldRewardDialog : app.ad.dialog2.BaseBindingDialogFragment<NewsPresenter>() {

    /**
     * Ad callbacks use this runner's post to dismiss the dialog instead of calling dismiss inline.
     */
    private val presenter = LifecycleTaskRunner(this)
    /**
     * Built lazily, so the overlay exists only once the reward button's first layout calls show.
     */
    private val viewModel: LottieOverlay by lazy {
        LottieOverlay()
    }
    /**
     * Overwritten from the arguments in onActivityCreated, and falls back to 0 when the key is
     * absent or arguments are null.
     */
    var goldAmount = 0f
    /**
     * Stays 1 until computeSteps replaces it.
     */
    private var multiplier = 1
    /**
     * Nullable so onDestroyView can dispose and clear it, and a later onActivityCreated then
     * builds a fresh one.
     */
    private var disposable: CompositeDisposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stores this dialog as a tag on goldView under R.id.dr7, so code holding the view can
        // reach the dialog.
        binding.goldView.setTag(R.id.dr7, this)
        // 获取奖励金额
        goldAmount = arguments?.getFloat(Base64Decryptor.decrypt(byteArrayOf(), 181), 0f) ?: 0f
        // Reuses an existing container and creates one only when none is held.
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        // interval with zero initial delay emits ticks 0, 1, 2 and 3 at 0 s, 1 s, 2 s and 3 s, and
        // take(4) then completes it. The test tick + 1 >= 4 holds only for tick 3, so the close
        // button appears about three seconds after setup. observeOn keeps the view change on the
        // main thread.
        val countdown = 4L
        disposable?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { tick ->
                    // 倒计时结束后显示关闭按钮
                    if (tick + 1 >= countdown) {
                        binding.closeView.isVisible = true
                    }
                })
        )
        // Ordinals follow the enum's declaration order, so reordering that enum changes which show
        // event is sent. Ordinals 1 and 2 each send their own event, and all other ordinals send
        // none.
        when (LotteryAnimManager.model.ordinal) {
            1 -> {
                EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 178))
            }

            2 -> {
                EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 60))
            }

            else -> {}
        }
        // 关闭按钮
        binding.closeView.apply {
            // Starts hidden, and only the timer's last tick shows it.
            isVisible = false
            setOnClickListener {
                // Reports -2 through setResult before dismissing, so the receiver of the result
                // can tell this close path apart.
                setResult(-2)
                // 关闭
                dismissAllowingStateLoss()
            }
        }

        // 倍数奖励表现
        multiplier = GaugeController.instance.computeSteps()
        // Only the multiplier appears here. goldText below shows the amount before multiplying.
        binding.multipleText.text = "$multiplier"
        // Adds the multiplied amount, e.g. 1.5 gold with multiplier 3 adds 4.5. This runs on every
        // call to onActivityCreated.
        GaugeController.instance.addValue(goldAmount * multiplier)

        binding.goldText.text = "${o000OOO.oOooo0O(byteArrayOf(), 145)}${goldAmount.toFixed(2)}"
        binding.goldView.setGoldNum(goldAmount)

        // 奖励按钮
        binding.rewardButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first keeps the overlay from being shown again on later
                // relayouts.
                v.removeOnLayoutChangeListener(this)
                // Starts 40 dp left of the button's horizontal centre, e.g. a 600 px wide button
                // at 3 px per dp gives 300 − 120 = 180 px, with startY at 10 dp (30 px).
                val startX = (binding.rewardButton.width / 2) - DensityUtils.dpToPx(requireActivity(), 40f)
                val startY = DensityUtils.dpToPx(requireActivity(), 10f)
                viewModel.show(binding.contentLayout, binding.rewardButton, startX, startY)
            }
        })

        // With AppDebug enabled the label is the plain string resource. Otherwise a prefix is put
        // in front of it.
        binding.rewardButton.text =
            getString(R.string.i2e).let { if (AppDebug.isEnabled()) it else o000OOO.oOooo0O(byteArrayOf(), 50) + it }
        // The scale animation is tied to the view lifecycle, not the fragment's.
        binding.rewardButton.startScaleAnim(viewLifecycleOwner)
        binding.rewardButton.setOnClickListener {
            // Disabled on the first tap so repeated taps cannot start several ads. Nothing in this
            // class enables it again.
            binding.rewardButton.isEnabled = false
            when (LotteryAnimManager.model.ordinal) {
                1 -> {
                    EventDispatcher.onEvent(Base64Decryptor.decrypt(byteArrayOf(), 146))
                }

                2 -> {
                    EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 152))
                }

                else -> {}
            }

            // The callback acts on status ordinals 3, 5, 6 and 7 and ignores the rest. Ordinal 3
            // sends completion events nested by model and then by source, 5 and 6 dismiss the
            // dialog, and 7 fetches string t6b.
            AdShower.instance.showAd(Base64Decryptor.decrypt(byteArrayOf(), 218), childFragmentManager) {
                when (it.ordinal) {
                    3 -> {
                        when (LotteryAnimManager.model.ordinal) {
                            1 -> {
                                EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 199))
                                // Source ordinals with no branch here send no per-source event.
                                when (LotteryAnimManager.source.ordinal) {
                                    1 -> {
                                        EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 183))
                                    }

                                    6 -> {
                                        EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 77))
                                    }

                                    7 -> {
                                        EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 179))
                                    }

                                    8 -> {
                                        EventDispatcher.onEvent(Base64Decryptor.decrypt(byteArrayOf(), 123))
                                    }

                                    9 -> {
                                        val bytes = byteArrayOf()
                                        for (index in 26 downTo 1) {
                                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                        }
                                        bytes[0] = (bytes[0].toInt() xor 53).toByte()
                                        EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
                                    }

                                    else -> {}
                                }
                            }

                            2 -> {
                                EventDispatcher.onEvent(Base64Decryptor.decrypt(byteArrayOf(), 193))
                                when (LotteryAnimManager.source.ordinal) {
                                    1 -> {
                                        EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 222))
                                    }

                                    6 -> {
                                        EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 180))
                                    }

                                    8 -> {
                                        EventDispatcher.onEvent(Base64Decryptor.decrypt(byteArrayOf(), 187))
                                    }

                                    9 -> {
                                        val bytes = byteArrayOf()
                                        for (index in 25 downTo 1) {
                                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                        }
                                        bytes[0] = (bytes[0].toInt() xor 131).toByte()
                                        EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
                                    }

                                    else -> {}
                                }
                            }

                            3 -> {
                                if (LotteryAnimManager.source.ordinal == 9) {
                                    val bytes = byteArrayOf()
                                    for (index in 31 downTo 1) {
                                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                    }
                                    bytes[0] = (bytes[0].toInt() xor 213).toByte()
                                    EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
                                }
                            }

                            else -> {}
                        }
                        // Model ordinal 1 also gets this extra event after its nested per-source
                        // events.
                        if (LotteryAnimManager.model.ordinal == 1) {
                            EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 237))
                        }
                    }

                    7 -> {
                        val message = getString(R.string.t6b)
                        binding.rewardButton.apply {
                            BuilderStringDecoder.decode(byteArrayOf(), 244, message, message)
                        }
                    }

                    6 -> {
                        // Dismissal goes through presenter.post, and allowing state loss lets it
                        // run even after state has been saved.
                        presenter.post { dismissAllowingStateLoss() }
                    }

                    5 -> {
                        presenter.post { dismissAllowingStateLoss() }
                    }

                    else -> {}
                }
            }
        }

        // 在容器中加载广告
        AdShower.instance.loadAd(o000OOO.oOooo0O(byteArrayOf(), 198), binding.adContainer, this) {
            // Only SHOW_SUCCESS acts. Model ordinal 1 calls openQuaternary, model ordinal 2 sends
            // an event, and other ordinals do nothing.
            if (it == AdStatus.SHOW_SUCCESS) {
                when (LotteryAnimManager.model.ordinal) {
                    1 -> {
                        AppLauncher.instance.openQuaternary()
                    }

                    2 -> {
                        EventDispatcher.onEvent(Base64Decryptor.decrypt(byteArrayOf(), 97))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Inflated with attachToParent false because the dialog fragment attaches the root view
     * itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NewsPresenter {
        return NewsPresenter.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * Disposing stops the timer so it cannot touch the destroyed binding. Clearing the field lets
     * the next onActivityCreated create a new container.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog's window exists by then. The window is sized to the
        // full screen width and height and pinned to the top.
        dialog?.window?.setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    /**
     * Left empty, since all setup happens in onActivityCreated.
     */
    override fun initData() {}

    companion object {
        /**
         * Stores the amount under the same key that onActivityCreated reads, so the two key
         * expressions must stay identical or the dialog shows 0.
         */
        fun newInstance(gold: Float) = GoldRewardDialog().apply { arguments = Bundle().apply { putFloat(Base64Decryptor.decrypt(byteArrayOf(), 181), gold) } }
        /**
         * Runs once when the companion object is initialized. Both results are discarded.
         */
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 244)
            Base64Decryptor.decrypt(byteArrayOf(), 11)
        }
    }
}
