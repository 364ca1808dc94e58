package app.scenes.popup.manager

import androidx.fragment.app.Fragment
import app.auth.result.Callback
import app.scenes.popup.dao.PopupScenes
import app.cache.dao.Record
import app.popup.pre.PopupScenesPreFragment
import com.xandroidmw.zxctsoptic.R

abstract class Popup() {

    private var cachedDelegate: Record? = null

    // Created on first access and reused afterwards
    val delegate: Record
        get() {
            var record = cachedDelegate
            if (record == null) {
                record = delegate()
                cachedDelegate = record
            }
            return record
        }

    open fun isAvailable(value: Any?) = true

    open suspend fun shouldShow(value: Any? = null): Boolean = false

    open fun scene(): PopupScenes? = null

    open fun findFragment(callback: Callback<Fragment, Boolean>): Fragment? = PopupScenesPreFragment.newInstance(callback)

    open fun icon() = R.drawable.ofl

    abstract fun delegate(): Record
}
