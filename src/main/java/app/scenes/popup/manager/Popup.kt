/*
 * Base for a popup: a subclass supplies its Record through createDelegate, which the delegate
 * getter calls once and caches, and may override hooks whose defaults accept any value, never
 * show, give no scene and open the onboarding fragment with the given callback.
 */
package app.scenes.popup.manager

import androidx.fragment.app.Fragment
import app.auth.result.Callback
import app.cache.dao.Folder
import app.cache.dao.Record
import app.scenes.main.ui.page.dialog.popup.onboarding.OnboardingFragment as PopupScenesPreFragment
import com.xandroidmw.zxctsoptic.R

abstract class Popup() {

    private var cachedDelegate: Record? = null

    // Created on first access and reused afterwards
    val delegate: Record
        get() {
            var record = cachedDelegate
            if (record == null) {
                record = createDelegate()
                cachedDelegate = record
            }
            return record
        }

    open fun isAvailable(value: Any?) = true

    open suspend fun shouldShow(value: Any? = null): Boolean = false

    open fun getScene(): Folder? = null

    open fun findFragment(callback: Callback<Fragment, Boolean>): Fragment? = PopupScenesPreFragment.newInstance(callback)

    open fun getIconRes() = R.drawable.ofl

    abstract fun createDelegate(): Record
}
