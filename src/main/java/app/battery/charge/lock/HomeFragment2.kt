package app.battery.charge.lock

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.auth.fragment.AuthFragment
import app.ui.base.AppComponentHolder
import app.base.ui.core.BaseFragment
import app.crypto.base64.Base64Decryptor
import app.databinding.PageBinding
import app.debug.EventDispatcher
import app.registry.HandlerProvider
import app.strings.lookup.codes.decoder.StringDecoder
import app.util2.MessageLogger
import com.xandroidmw.zxctsoptic.R

class HomeFragment2 : BaseFragment<PageBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DataBindingUtil.inflate<PageBinding>(
        inflater, R.layout.ftw, container, false
    )

    override fun initialize() {
        MessageLogger.logMessage(Base64Decryptor.decrypt(byteArrayOf(), 222))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val fragment = AuthFragment.getInstance().createFragment(
            0, Base64Decryptor.decrypt(byteArrayOf(), 169)
        )
        if (fragment != null) {
            childFragmentManager.beginTransaction().apply {
                add(com.qq.e.R.id.container, fragment, Base64Decryptor.decrypt(byteArrayOf(), 250))
                commit()
            }
        }
        binding.lottieView.setOnClickListener {
            requireActivity().finish()
        }
        binding.skipView.visibility = if (arguments?.getBoolean(StringDecoder.decode(byteArrayOf(), 201), false) == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.actionButton.setOnClickListener {
            when (val comp = AppComponentHolder.baseAppComponent.component()) {
                is HandlerProvider -> {
                    // Each byte is XOR-chained with its predecessor, the first one with a fixed key
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (251 xor bytes[0].toInt()).toByte()
                    EventDispatcher.log(String(bytes, Charsets.UTF_8))
                    val intent = Intent()
                    intent.data = Uri.parse(StringDecoder.decode(byteArrayOf(), 113))
                    val handler = comp.handler
                    handler.handle(requireContext(), intent)
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onPrepare() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Each byte is XOR-chained with its predecessor, the first one with a fixed key
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (40 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
            StringDecoder.decode(byteArrayOf(), 101)
        }
    }
}
