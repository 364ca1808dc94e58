/*
 * When a Lottie composition arrives, clears Lottie's in-memory and on-disk network caches. It then
 * picks an image assets folder at random for the toolbar animation view, and shows and plays the
 * composition.
 */
package app.mirorio.view.fragment.lottie

import com.airbnb.lottie.LottieComposition
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import java.io.File
import java.util.Objects
import kotlin.random.Random

class ResetCacheAction(val fragment: MirorioFragment) : Function1<LottieComposition, Unit>
{
    override fun invoke(compose : LottieComposition) : Unit = with(receiver = fragment) {

        val ctx = requireContext()

        // drop the cached compositions and the cache directory
        com.airbnb.lottie.LottieCompositionFactory.clearCache(ctx)
        com.airbnb.lottie.model.LottieCompositionCache.getInstance().clear()
        // Files inside the directory are removed first because File.delete fails on a non-empty
        // directory.
        val jsonFile: File = File(ctx.cacheDir, "lottie_network_cache")
        if (jsonFile.exists()) {
            val files: Array<File>? = jsonFile.listFiles()
            if (files != null && files.size > 0) {
                for (item in jsonFile.listFiles()) {
                    item.delete()
                }
            }
            jsonFile.delete()
        }
        // Throws NullPointerException if viewModel is null, which stops the method before the
        // toolbar is touched.
        Objects.requireNonNull(viewModel)

        // IntRange(0, 5) is inclusive, so six values are possible. A 5 matches no branch, and the
        // toolbar keeps its current assets folder.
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

        // Shows the composition passed to this callback on the toolbar view and starts it playing.
        requireBinding.detailBinding.toolbar.setComposition(compose)
        requireBinding.detailBinding.toolbar.playAnimation()

    }
}
