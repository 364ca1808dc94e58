/*
 * Activity that receives WeChat SDK intents: on creation it attaches its WxApiManager and finishes
 * at once, and each later intent goes to the manager's api with a fresh WxEventHandler.
 */
package app.wechat.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.wxapi.auth.entry.WxApiManager
import app.wxapi.auth.entry.WxEventHandler

abstract class WxAuthActivity : Activity() {
    val loginManager = WxApiManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginManager.attach(this)
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loginManager.api.handleIntent(
            intent,
            WxEventHandler()
        )
    }
}
