/*
 * Shows a list screen. initData reads a category id from the intent, logs it, and places a new
 * ListFragment carrying a fixed list type and that id into the content view through
 * FragmentNavigator. onNewIntent stores the new intent and reruns initData, so the same instance
 * rebuilds the list for the new category.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.os.Bundle
import ui.base.BaseActivity
import app.storage2.FragmentNavigator
import app.core.common.log.provider.Loggers
import app.list.ui.ListFragment
import app.crypto.base64.Base64Decryptor
import app.security.strings.codec.impl.StringCipher

class HotNewsActivity : BaseActivity() {

    companion object {

        init {
            Base64Decryptor.decrypt(byteArrayOf(), 175)
        }

    }

    override fun setupListeners() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing intent or extra gives an empty id, which is still passed to the fragment.
        val categoryId = intent?.getStringExtra(Base64Decryptor.decrypt(byteArrayOf(), 170))
                ?: ""
        Loggers.DEFAULT.info(
            Base64Decryptor.decrypt(byteArrayOf(), 211),
            StringCipher.decode(byteArrayOf(), 77) + categoryId
        )
        supportFragmentManager.let {
            val listType = Base64Decryptor.decrypt(byteArrayOf(), 250)
            ListFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(StringCipher.decode(byteArrayOf(), 223), listType)
                        putString(Base64Decryptor.decrypt(byteArrayOf(), 187), categoryId)
                    }
                }.let { fragment ->
                    FragmentNavigator.showFragment(
                        it,
                        fragment,
                        android.R.id.content
                    )
                }
        }
    }

    override fun onPostInit() {

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Must run before initData, which reads the extra from intent; otherwise the old category
        // would load again.
        setIntent(intent)
        initData(null)
    }

    override fun bindViews() {
    }

}
