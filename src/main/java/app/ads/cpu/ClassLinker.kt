package app.ads.cpu

import app.ad.model.AdConfig
import app.crypto.base64.Base64Decryptor
import com.drakeet.multitype.ItemViewDelegate
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass

object ClassLinker : (Int, AdConfig) -> KClass<out ItemViewDelegate<AdConfig, *>> {

    override operator fun invoke(p0: Int, pages: AdConfig): KClass<out ItemViewDelegate<AdConfig, *>> {
        // Always fails: the value this linker depends on is an uninitialized lateinit property.
        Intrinsics.throwUninitializedPropertyAccessException(Base64Decryptor.decrypt(byteArrayOf(), 146))
        throw NullPointerException()
    }
}
