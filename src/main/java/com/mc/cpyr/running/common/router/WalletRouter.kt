package com.mc.cpyr.running.common.router

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the user's wallet (the coin withdraw page, /withdraw/coin/main) over the calling page, from its gold view. */
object WalletRouter {
    fun openWallet(context: Context) {
        val activity = context as? FragmentActivity ?: return
        val page = ARouter.getInstance().build("/withdraw/coin/main").navigation(context) as? Fragment ?: return
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, page, page.javaClass.simpleName)
            .addToBackStack(null)
            .commit()
    }
}
