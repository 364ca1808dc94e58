/*
 * Hosts a full-screen text input screen. initData finishes every other tracked activity, lays the
 * window out behind a transparent status bar, prefills the field from an intent extra and queues
 * the keyboard runnable. submitInput builds a web address from the typed text with buildKey and
 * opens WebPageActivity, or shows a toast when none results.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.data.AppActivityTracker
import ui.base.DefaultViewModel
import app.ui.binding3.BindingActivity
import app.core.common.log.provider.Loggers
import app.binding.player.HotInputBinding as PlayerBinding
import app.ads.cpu.DpSdkHelper as Checks
import app.list.ui.CloseClickListener
import app.list.ui.SaveClickListener
import app.list.ui.SearchEditorActionListener
import app.list.ui.ShowKeyboardRunnable
import app.crypto.base64.Base64Decryptor
import com.qq.e.base.IBase
import com.xandroidmw.zxctsoptic.R
import app.security.strings.codec.impl.StringCipher
import app.webpage.WebPageActivity

class HotInputActivity : BindingActivity<PlayerBinding, DefaultViewModel>(), IBase {

    companion object {
        const val NO_REQUEST_CODE = 0

        init {
            StringCipher.decode(byteArrayOf(), 4)
        }
    }

    /**
     * Handler() binds to the looper of the thread that creates the activity, so the runnable
     * posted in initData runs on that thread.
     */
    val handler = Handler()

    override fun setupListeners() {
        binding.submitButton.setOnClickListener(SaveClickListener(this))
        binding.inputEditText.setOnEditorActionListener(
            SearchEditorActionListener(
                this
            )
        )
        binding.closeButton.setOnClickListener(
            CloseClickListener(
                this
            )
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Close every other open activity
        for (activity in AppActivityTracker.instance.createdActivities) {
            // Only the current instance is skipped; every other listed activity is finished.
            if (this != activity) {
                activity.finish()
            }
        }
        // Runs 500 ms later, after initData has returned and the hint text has been set.
        handler.postDelayed(ShowKeyboardRunnable(this), 500)
        actionBar?.hide()
        supportActionBar?.hide()
        val window = window
        // Lay out behind a transparent status bar
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep the default
        // cutout behaviour.
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        // A missing intent or extra gives an empty string, so the field stays empty and the log
        // line has no suffix.
        val hintText = intent?.getStringExtra(Base64Decryptor.decrypt(byteArrayOf(), 185)) ?: ""
        Loggers.DEFAULT.info(
            StringCipher.decode(byteArrayOf(), 203),
            StringCipher.decode(byteArrayOf(), 132) + hintText
        )
        binding.inputEditText.setText(hintText)
        // Puts the cursor after the last character; for empty text the position is 0.
        binding.inputEditText.setSelection(binding.inputEditText.text?.length ?: 0)
    }

    override val layoutId = R.layout.ukp

    override fun createViewModel(): DefaultViewModel {
        return ViewModelProvider(this).get(DefaultViewModel::class.java)
    }

    override fun onPostInit() {

    }

    /**
     * With a null or empty address it shows a toast and returns false without navigating;
     * otherwise it passes the raw input, the address, the fixed value 2 and null to
     * WebPageActivity and returns true.
     */
    fun submitInput(): Boolean {
        val input = binding.inputEditText.text.toString()
        val webUrl = Checks.buildKey(input)
        return when {
            webUrl.isNullOrEmpty() -> {
                Toast.makeText(this, StringCipher.decode(byteArrayOf(), 98), Toast.LENGTH_SHORT).show()
                false
            }
            else -> {
                WebPageActivity.startActivity(
                    this,
                    input,
                    webUrl,
                    2,
                    null
                )
                true
            }
        }
    }

}
