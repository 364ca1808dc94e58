package common.ui.base.page.activity.impl

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An Activity base: when created, it sets up its window ([initWindow]), then its data ([initData]). */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow(savedInstanceState)
        initData()
    }

    open fun initWindow(savedInstanceState: Bundle?) {}

    open fun initData() {}
}
