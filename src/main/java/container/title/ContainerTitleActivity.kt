/*
 * Hosts container content beneath a toolbar title bar drawn edge to edge. initContent inflates the
 * binding, makes the status bar transparent, lets the layout extend under it and any display
 * cutout, and wires the toolbar's navigation icon to back. containerId and both setTitle overrides
 * read binding, so they depend on initContent having run first.
 */
package container.title

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.xandroidmw.zxctsoptic.R
import app.container2.BaseContainerActivity as ContainerActivity
import lib.core.app.databinding.ActivityContainerTitleBinding

@Route(path = "/open/activity/container_title")
class ContainerTitleActivity : ContainerActivity() {

    /**
     * Set only in initContent; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityContainerTitleBinding


    override fun containerId(): Int = binding.container.id

    override fun initContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.ho_)

        window.also {
            it.statusBarColor = Color.TRANSPARENT
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            if (Build.VERSION.SDK_INT >= 28) {
                val lp = window.attributes
                // Short-edge cutout mode exists from API 28; reassigning window.attributes below
                // is what applies the change.
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = lp
            }
        }

        binding.titleBar.toolbar.let {
            it.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Mirrors the activity title onto the toolbar so both show the same text.
        binding.titleBar.toolbar.let {
            it.title = title
        }
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.titleBar.toolbar.let {
            it.setTitle(titleId)
        }
    }
}
