package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.auth.fragment.FragmentFactory
import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.news.cache.NewsCacheManager
import app.news.host.OverlayFragment
import app.strings.lookup.codes.decoder.StringDecoder

class FragmentProvider : FragmentFactory {
    override fun checkSession(onResult: Consumer<Boolean?>) {
        NewsCacheManager.getInstance().loadNews(onResult)
    }
    override fun createFragment(navId: Int, route: String): Fragment {
        val bundle = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), 5), navId)
            putString(Base64Decryptor.decodeBase64(byteArrayOf(), 136), route)
        }
        return OverlayFragment().apply { arguments = bundle }    }
}
