package app.anim

import app.ads.config.model.AppConfig2.Placement
import sdk.feature.scene.ui.display.popup.AppInstallPopupScenes
import sdk.feature.scene.ui.display.popup.router.adpopup.AdPopupFactory
import app.ad.popup.AdPopupProvider
import app.ad.banner.model.PopupFragmentFactory
import sdk.feature.scene.ui.display.popup.router.basic.BasicFragmentProvider
import sdk.feature.scene.ui.display.popup.router.flow.FlowFragmentFactory
import app.route.blocked.BlockedFragmentProvider
import app.flow.ad.ui.AdFragmentFactory
import sdk.feature.scene.ui.display.popup.router.ad.AdFragmentProvider
import app.route.fragments.PlaceholderFragmentProvider
import app.route.fragments.BundleFragmentProvider
import app.route.fragments.EmptyFragmentProvider
import sdk.feature.scene.ui.display.popup.router.flowview.FlowFragmentProvider
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

import com.tz.gg.appproxy.config.bean.FlowPath

object FlowRouter {

    fun create(route: FlowRoute): SceneResult? {
        val placement = route.request
        // The placement's type key selects the scene implementation.
        val closeLabel = placement.closeLabel
        return when (closeLabel) {
            AppInstallPopupScenes.host.popupKey -> {
                AdPopupProvider(route)
            }

            StringDecoder.decode(
                byteArrayOf(),
                153
            ) -> {
                PopupFragmentFactory(route)
            }

            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                248
            ) -> {
                PopupFragmentFactory(route)
            }

            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                67
            ) -> {
                BasicFragmentProvider(route)
            }

            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                207
            ) -> {
                FlowFragmentFactory(route)
            }

            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                111
            ),
            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                188
            ),
            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                202
            ),
            StringDecoder.decode(
                byteArrayOf(),
                100
            ) -> {
                AdFragmentFactory(route)
            }

            AppInstallPopupScenes.host.popupName -> {
                BlockedFragmentProvider(route)
            }

            StringDecoder.decode(
                byteArrayOf(),
                248
            ) -> {
                AdPopupFactory(route)
            }

            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                99
            ) -> {
                placement.maxCount =
                    StringDecoder.decode(
                        byteArrayOf(),
                        156
                    )
                AdPopupFactory(route)
            }

            StringDecoder.decode(
                byteArrayOf(),
                142
            ),
            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                120
            ),
            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                187
            ),
            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                137
            ),
            StringDecoder.decode(
                byteArrayOf(),
                113
            ) -> {
                PopupFragmentFactory(route)
            }

            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                185
            ) -> {
                AdFragmentProvider(route)
            }

            StringDecoder.decode(
                byteArrayOf(),
                157
            ),
            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                11
            ),
            StringDecoder.decode(
                byteArrayOf(),
                154
            ) -> {
                PopupFragmentFactory(route)
            }

            StringDecoder.decode(
                byteArrayOf(),
                26
            ) -> {
                PlaceholderFragmentProvider(route)
            }

            StringDecoder.decode(
                byteArrayOf(),
                207
            ) -> {
                BundleFragmentProvider(route)
            }

            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                51
            ) -> {
                EmptyFragmentProvider(route)
            }

            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                180
            ) -> {
                FlowFragmentProvider(route)
            }


            else -> {
                null
            }
        }
    }


    data class FlowRoute(
        val request: Placement,
        val name: String,
        val path: String = "",
        val enabled: Boolean = false,
    ) {
        fun toFlowPath(): FlowPath {
            return FlowPath(
                name, request.closeLabel,
                request.outNewsSwitch ?: listOf(), path
            )
        }
    }
}
