package core.common.android.kit.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An Activity base whose pages do their work in [onCreate] without arguments, once the activity is created. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    abstract fun onCreate()
}
