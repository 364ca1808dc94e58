/*
 * Reacts to a forecast update by showing the host fragment's overlay and filling it from the first
 * daily entry, with an icon chosen from the weather type and a min~max temperature line.
 */
package app.battery.charge.lock

import android.view.View
import app.data.weather.model.daily.ForecastResponse
import com.xandroidmw.zxctsoptic.R
import androidx.lifecycle.Observer
import oO0O0O0.oo00OOOO.o000OOO

class ForecastObserver<T>(
    @JvmField val host: BatteryChargeScreenFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast is unchecked against T, so this observer only works on a LiveData that emits
        // ForecastResponse. The daily list must be non-null and hold at least one entry.
        val response = value as ForecastResponse
        val item = response.daily!!.get(0)
        // The overlay is made visible before the icon and text are set. In the mapping below, day
        // and night variants share one drawable, and any weather type not listed falls back to the
        // same icon as clear weather.
        host.getBinding().overlay.setVisibility(View.VISIBLE)

        // Mapping weather type to drawable resource
        val resId = when (item.weather.toString()) {
            "PARTLY_CLOUDY_DAY" -> R.drawable.jy
            "PARTLY_CLOUDY_NIGHT" -> R.drawable.jy
            "CLEAR_DAY" -> R.drawable.no8
            "CLEAR_NIGHT" -> R.drawable.no8
            "CLOUDY" -> R.drawable.bng
            "LIGHT_RAIN" -> R.drawable.o4q
            "MODERATE_RAIN" -> R.drawable.zhq
            "HEAVY_RAIN" -> R.drawable.dnh
            "LIGHT_SNOW" -> R.drawable.b8t
            "MODERATE_SNOW" -> R.drawable.qic
            "HEAVY_SNOW" -> R.drawable.vgf
            "STORM_RAIN" -> R.drawable.waa
            "STORM_SNOW" -> R.drawable.g58
            "SAND" -> R.drawable.szl
            "DUST" -> R.drawable.uj3
            "WIND" -> R.drawable.hdz
            "LIGHT_HAZE" -> R.drawable.zgp
            "MODERATE_HAZE" -> R.drawable.h18
            "HEAVY_HAZE" -> R.drawable.w6_
            "" -> R.drawable.e_x
            else -> R.drawable.no8
        }

        // Appends minTemp, '~', maxTemp and a decoded suffix in that order, so minTemp 12 and
        // maxTemp 20 give "12~20" followed by the suffix.
        host.getBinding().temperatureText
            .text = StringBuilder().append(item.minTemp).append('~').append(item.maxTemp).append(
            o000OOO.oOooo0O(byteArrayOf(), 215)
        ).toString()
        host.getBinding().weatherIcon.setImageResource(resId)
    }
}
