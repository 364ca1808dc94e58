/*
 * Starts the given StepRunner in a coroutine on lifecycleScope, which is cancelled when the
 * fragment's lifecycle is destroyed.
 */
package com.cc.bb.module_mine.view.fragment

import androidx.lifecycle.lifecycleScope
import com.dn.vi.app.base.helper.StepRunner
import kotlinx.coroutines.launch

internal fun MineFragment.withdraw5Step1(
    extra: StepRunner
) {


    lifecycleScope.launch {
        extra.start()
    }

}
