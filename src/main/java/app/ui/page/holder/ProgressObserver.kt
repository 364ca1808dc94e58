package app.ui.page.holder

import android.view.View
import androidx.lifecycle.Observer
import app.ad.lifecycle.BatteryState

class ProgressObserver<T>(val fragment: SplashFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val levelVal = (value as BatteryState).status
        if (levelVal > 0) {
            fragment.binding.percentText.apply {
                text = "${levelVal}%"
                visibility = View.VISIBLE
            }

            fragment.binding.lottieView.apply {
                setFrame(kotlin.math.max(58 * levelVal / 100, 1))
                visibility = View.VISIBLE
            }
        }
    }
}
