/*
 * Suspending helper that asks the given host activity to navigate back.
 */
package com.tz.gg.pipe.web

import com.base.frame.common.ui.page.BaseActivity

suspend fun webFragmentCoroutine(host: BaseActivity) {
    host.navigateBack()
}
