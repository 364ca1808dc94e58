package com.dn.vi.app.scaffold

import android.app.Activity

/**
 * The result of a dialog closed by its buttons: the button sets Activity.RESULT_OK (or another
 * code); closing it any other way gives Activity.RESULT_CANCELED.
 */
class BtnInterfaceObserver(val host: Any) : ReactiveFragmentResultObserver<Int>() {
    override fun defaultResult(): Int = Activity.RESULT_CANCELED
}
