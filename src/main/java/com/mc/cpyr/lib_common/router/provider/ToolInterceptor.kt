/*
 * Combines an interceptor-chain interceptor with an ARouter provider into one routable type.
 */
package com.mc.cpyr.lib_common.router.provider

import core.framework.base.kit.support.interceptor.InterceptorChain

import com.alibaba.android.arouter.facade.template.IProvider

interface ToolInterceptor : InterceptorChain.Interceptor, IProvider {
}
