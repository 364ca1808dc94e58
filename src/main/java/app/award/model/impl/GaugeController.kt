/*
 * Keeps one shared gauge value in LiveData and lazily builds an AwardPresenter with a
 * three-decimal scale and a TierRules table, whose load callback seeds that value. addValue raises
 * the value up to secondaryMinValue, copies it into the presenter and sends a JSON snapshot of the
 * limits and formatted value through the API service. computeSteps asks the table for a step count
 * based on the presenter's current value.
 */
package app.award.model.impl

import com.mc.cpyr.lib_common.game.bank.Decimal
import app.common.util.NumberFormatter as UnitFormatter
import app.core.common.lib.net.api.ApiService
import kotlin.math.min
import androidx.lifecycle.MutableLiveData
import oO0O0O0.oo00OOOO.o000OOO

class GaugeController private constructor() {

  lateinit var model: AwardPresenter

  /**
   * Calling initModel first ensures the presenter exists before the LiveData is created.
   */
  private val gaugeValue by lazy {
    initModel()
    MutableLiveData<Float>()
  }

  // Creates and configures the presenter on first use.
  fun initModel() {
    if (!::model.isInitialized) {
      model =
          AwardPresenter().apply {
            defaultValue = 8.88f
            decimal = Decimal.THREE_DECIMAL
            setScaleFor(decimal)
            primaryMinValue = 100f
            secondaryMinValue = 90f
            defaultTable = TierRules()
            load {}
          }
      model.load {
        holder.setValue(it)
      }
    }
  }

  fun addValue(delta: Float) {
    val current = holder.getValue() ?: return
    // The result is capped at secondaryMinValue, so with current 85 and delta 10 it becomes
    // min(95, 90) = 90.
    val newValue = min(current + delta, model.secondaryMinValue)
    holder.setValue(newValue)
    model.currentValue = min(newValue, model.secondaryMinValue)
    val formatValue = format(newValue)
    val json =
        model.gson.toJson(
            UnitValue(
                model.primaryMinValue.toString(),
                model.secondaryMinValue.toString(),
                formatValue,
                model.decimal.unit
            )
        )
    // The save is skipped when request is null, and its result is delivered on the main thread to
    // the logger callbacks.
    model.request?.add(
        ApiService.Provider.get()
            .saveData(
                o000OOO.oOooo0O(byteArrayOf(), 101),
                json,
            )
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                SuccessLogger(model, json),
                ErrorLogger(model)
            )
    )
  }

  val holder: MutableLiveData<Float>
    get() = gaugeValue

  fun computeSteps(): Int {
    initModel()
    // When getTable() returns null the count is 1; with TierRules and a currentValue of 75 it is
    // 2.
    val index = model.getTable()?.findIndexBelow(model.currentValue) ?: 1
    return index
  }

  fun format(value: Float): String {
    initModel()
    return UnitFormatter.format(value, model.decimal.unit)
  }

  fun getCurrentValue(): Float {
    initModel()
    // Returns 0 until a value has been set.
    return holder.getValue() ?: 0f
  }

  companion object {
    /**
     * getInstance and instance both return this single lazily created controller.
     */
    private val controllerInstance by lazy { GaugeController() }
    fun getInstance() = controllerInstance
    @get:JvmName("instanceValue")
    val instance: GaugeController
      get() = controllerInstance
  }
}
