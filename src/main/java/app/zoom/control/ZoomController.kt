/*
 * Keeps one process-wide zoom value as an observable float, backed by a ZoomState that is built on
 * first use with fixed defaults. The first access to _liveValue, and every call to getValue,
 * formatValue and getPrecision, runs ensureState first, so state always exists before it is read.
 * zoomBy adds a step, caps the result at maxValue, publishes it, stores it in state and sends a
 * JSON report whose outcome is ignored.
 */
package app.zoom.control

import app.network.remote.client.api.service.upload.ApiProvider
import app.ui.dialog.instance.ZoomLabel
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.LazyThreadSafetyMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import shared.data.ObservableData
import app.strings.lookup.codes.decoder.StringDecoder

class ZoomController private constructor() {

    companion object {
        val instance: ZoomController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ZoomController()
        }
    }

    lateinit var state: ZoomState
    val _liveValue: ObservableData<Float> by lazy {
        ensureState()
        ObservableData<Float>()
    }

    fun zoomBy(dx: Float) {
        // zoomBy does nothing until the observable has been given a value.
        val cur = _liveValue.getValue() ?: return
        var target = cur + dx
        // Only the upper end is capped: with cur 85 and dx 10 the target of 95 becomes 90, while a
        // negative dx can push the value below zero.
        if (target > state.maxValue) target = state.maxValue
        _liveValue.setValue(target)
        val clamped = if (target >= state.maxValue) state.maxValue else target
        state.value = clamped
        val label = ZoomLabel.format(clamped, state.decimal.getUnit())
        val model = state.gson.toJson(ZoomPayload(state.upperBound.toString(), state.maxValue.toString(), label, state.decimal.getUnit()))
        // If disposable is null, the argument is never evaluated, so no report is sent; both
        // handlers discard their results and errors.
        state.disposable?.add(ApiProvider.service().report(StringDecoder.decode(byteArrayOf(), 24), model)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({}, {}))

    }

    fun formatValue(f: Float): String {
        ensureState()
        return ZoomLabel.format(f, state.decimal.getUnit())
    }

    fun getValue(): Float {
        ensureState()
        return _liveValue.getValue() ?: 0f
    }

    fun getPrecision(): Int {
        ensureState()
        // Falls back to 1 when state has no precision source.
        return state.precision()?.precisionFor(state.value) ?: 1
    }

    // Builds the state on first use.
    fun ensureState() {
        if (!::state.isInitialized) {
            state = ZoomState().apply {
                initialValue = 8.88f
                decimal = Decimal.THREE_DECIMAL
                bindDecimal(Decimal.THREE_DECIMAL)
                upperBound = 100f
                maxValue = 90f
                listener = ZoomListener()
                setObserver(DefaultZoomObserver)
            }
            // This observer is set after the DefaultZoomObserver from the apply block.
            state.setObserver(ZoomStateObserver(this))
        }
    }
}
