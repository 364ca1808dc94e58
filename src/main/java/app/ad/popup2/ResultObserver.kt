package app.ad.popup2

import androidx.lifecycle.Observer
import app.auth.fragment.AuthFragment
import app.auth.fragment.SessionConfig
import app.auth.fragment.model.AppSettings
import app.config.AppConfig
import app.ads.config.model.AdConfig
import app.crash.LogHelper
import app.crypto.base64.Base64Decryptor
import app.debug.AppInitializer
import app.cache.model.ApiResponse
import app.auth.result.ApiResult
import common.ui.text.zoom.TextZoomPrefs
import app.strings.lookup.codes.decoder.StringDecoder

class ResultObserver<T : Any?>(val `owner`: SdkState) : Observer<ApiResponse<*>?> {
  public override fun onChanged(it: ApiResponse<*>?) {
    val `acc`: AppSettings = run {
      val `param`: ApiResponse<*>? = it
      run {
        val c: AppConfig? = `param`?.data as AppConfig?
        if (c == null) {
          LogHelper.info(Base64Decryptor.decodeBase64(byteArrayOf(), 116),
              Base64Decryptor.decodeBase64(byteArrayOf(), 80))
          return@run null
        }
        val nw: AdConfig? = c.msgConfig
        if (nw == null) {
          LogHelper.info(Base64Decryptor.decodeBase64(byteArrayOf(), 156),
              StringDecoder.decode(byteArrayOf(), 187))
          return@run null
        }
        return@run AppSettings(nw.getSdkType()).apply {
          appId = nw.getBaiduConfig()
          val aggMob: SessionConfig = SessionConfig.getInstance()
          `aggMob`.isEnabled = nw.isUseNewsAd()
          `aggMob`.maxRetries = nw.getNewsFirstAd()
          `aggMob`.maxAttempts = nw.getNewsAdInterval()
          // 0 and 2 are taken as they are, any other value falls back to 1
          val sizeMode: Int = when (nw.getNewsFont()) {
            0 -> {
              0
            }
            2 -> {
              2
            }
            else -> {
              1
            }
          }
          val zoomPrefs: TextZoomPrefs = TextZoomPrefs.getInstance()
          zoomPrefs.value.set(zoomPrefs.textZoomFor(sizeMode))
        }
      }
    } ?: AppSettings(Base64Decryptor.decodeBase64(byteArrayOf(), 131))
    LogHelper.info(Base64Decryptor.decodeBase64(byteArrayOf(), 11),
        StringDecoder.decode(byteArrayOf(), 80) + acc)
    `acc`.token = AppInitializer.getLsn()
    `acc`.secret = AppInitializer.getAppName()
    acc.endpoint = AppInitializer.getChannel()
    `acc`.region = AppInitializer.getProjectId()
    `acc`.locale = AppInitializer.getAppId()
    SessionConfig.getInstance().pendingRequests.setValue(ApiResult(0,
        StringDecoder.decode(byteArrayOf(), 69), `acc`))
    AuthFragment.getInstance().checkSession(BooleanLogger.getInstance)
  }
}
