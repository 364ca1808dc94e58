package app.mirorio.view.fragment.lottie

import Oooo.oooo0O0.o0oo0000.oooo0O0
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import java.io.File
import java.util.Objects
import kotlin.random.Random

class ResetCacheAction(val fragment: MirorioFragment) : Function1<oooo0O0, Unit>
{
    override fun invoke(compose : oooo0O0) : Unit = with(receiver = fragment) {

        val ctx = requireContext()

        // drop the cached compositions and the cache directory
        Oooo.oooo0O0.o0oo0000.oOOo0oO.o0oo0000_4.clear()
        Oooo.oooo0O0.o0oo0000.o0oOoOOo.oooo0O0.Ooooo00.o0oo0000.o0OOo000(-1)
        val jsonFile: File = Oooo.oooo0O0.o0oo0000.o0OOo000.Ooooo00(ctx).Ooooo00()
        if (jsonFile.exists()) {
            val files: Array<File>? = jsonFile.listFiles()
            if (files != null && files.size > 0) {
                for (item in jsonFile.listFiles()) {
                    item.delete()
                }
            }
            jsonFile.delete()
        }
        Objects.requireNonNull(viewModel)

        when (IntRange(0, 5).random(Random)) {
            0 -> requireBinding.detailBinding.toolbar.apply {

                setImageAssetsFolder(app.crypto.base64.Base64Decryptor.decodeBase64(byteArrayOf(), 25))
            }

            1 -> requireBinding.detailBinding.toolbar.apply {

                setImageAssetsFolder(app.crypto.base64.Base64Decryptor.decodeBase64(byteArrayOf(), 191))
            }

            2 -> requireBinding.detailBinding.toolbar.apply {

                setImageAssetsFolder(app.strings.lookup.codes.decoder.StringDecoder.decode(byteArrayOf(), 103))
            }

            3 -> requireBinding.detailBinding.toolbar.apply {

                setImageAssetsFolder(app.strings.lookup.codes.decoder.StringDecoder.decode(byteArrayOf(), 229))
            }

            4 -> requireBinding.detailBinding.toolbar.apply {

                setImageAssetsFolder(app.crypto.base64.Base64Decryptor.decodeBase64(byteArrayOf(), 235))
            }
        }

        requireBinding.detailBinding.toolbar.setComposition(compose)
        requireBinding.detailBinding.toolbar.oOO0oOoO()

    }
}
