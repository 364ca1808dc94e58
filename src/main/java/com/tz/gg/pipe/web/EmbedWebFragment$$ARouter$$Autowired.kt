/*
 * Copies EmbedWebFragment's title, webUrl and extJs from its arguments bundle when router
 * injection runs on that fragment. Any other object type fails the cast. A fragment without
 * arguments fails the non-null assertion. A key missing from the bundle leaves its field null
 * rather than keeping the empty-string default.
 */
package com.tz.gg.pipe.web

import com.shared.strings.codec.impl.EncodedStrings

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import oO0O0O0.oo00OOOO.o000OOO

class `EmbedWebFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: EmbedWebFragment = `object` as EmbedWebFragment
        substitute.title = substitute.getArguments()!!.getString(EncodedStrings.decode(byteArrayOf(), 25))
        substitute.webUrl = substitute.getArguments()!!.getString(o000OOO.oOooo0O(byteArrayOf(), 44))
        substitute.extJs = substitute.getArguments()!!.getString(EncodedStrings.decode(byteArrayOf(), 88))
    }

}
