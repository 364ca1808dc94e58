/*
 * Routable provider service that reports an enabled flag and supplies an Action configuration.
 */
package com.tz.gg.pipe.kl

import app.deeplink.Action
import com.alibaba.android.arouter.facade.template.IProvider

interface KL : IProvider {

    fun isEnabled(): Boolean

    fun getConfig(): Action

}
