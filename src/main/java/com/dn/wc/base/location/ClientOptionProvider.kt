/*
 * Builds the high-accuracy option object that RxLocation applies to its location client; as a `()
 * -> Any` it is passed to lazy and runs only when first read.
 */
package com.dn.wc.base.location

import com.amap.api.location.AMapLocationClientOption

internal object ClientOptionProvider : () -> Any {

    override fun invoke() = AMapLocationClientOption().apply {

        oOO0OOOO = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        O0o0ooo = false
        oooo0O0 = 6000L
        oOoOo00 = 2000L
        oOO0oOoO = true
        o0OOO000 = true
        oo0oO0 = false
        // Set through the class, not the new instance, so it holds for every option object.
        AMapLocationClientOption.o0o000o0 = AMapLocationClientOption.AMapLocationProtocol.HTTP
        oooooOo = false
        oOOo0oO = true
        oo0oOO0O = true
        oOOo0Oo = true
        o000OOO = true
        ooOooO0o = AMapLocationClientOption.GeoLanguage.DEFAULT
    }
}
