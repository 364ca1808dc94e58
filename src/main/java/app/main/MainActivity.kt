package app.main

import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The main screen (its tabs come with the main-screen work). It keeps what its tasks read:
 * whether it is paused, and when the user last touched it.
 */
@Route(path = "/app/main")
class MainActivity : AppCompatActivity() {

    @JvmField
    var paused = false

    @JvmField
    var lastTouchTime = 0L

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        lastTouchTime = System.currentTimeMillis()
        return super.dispatchTouchEvent(ev)
    }
}
