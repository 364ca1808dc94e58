package app.ad.popup2

import android.content.Context
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.MediaListener
import app.auth.media.model.PlaybackItem
import app.debug.EventDispatcher
import app.kots.KotsHost
import kotlin.collections.emptyList
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor

class AnalyseEvents : MediaListener {
  public override fun onCreate() {
  }

  public override fun onStop(context: Context, item: MediaItem) {
    AdShowHelper.showAd(context)
  }

  public override fun onServiceBind(context: Context, item: PlaybackItem) {
  }

  public override fun onConnect(context: Context, item: PlaybackItem) {
    val bytes: ByteArray = byteArrayOf()
    // every byte is chained to its predecessor by xor, the first one to a fixed key
    for (i in bytes.size - 1 downTo 1) {
      bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (127 xor bytes[0].toInt()).toByte()
    EventDispatcher.report(String(bytes, Charsets.UTF_8))
    run {
      if (context is KotsHost) {
        context.setKotsEnabled(false)
      }
    }
  }

  public override fun onPause() {
  }

  public override fun onServiceUnbind(context: Context, item: PlaybackItem) {
    val bytes: ByteArray = byteArrayOf()
    // every byte is chained to its predecessor by xor, the first one to a fixed key
    for (i in 18 downTo 1) {
      bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (bytes[0].toInt() xor 73).toByte()
    EventDispatcher.report(String(bytes, Charsets.UTF_8))
  }

  public override fun onResume() {
  }

  public override fun onPlay(context: Context, item: MediaItem) {
    val kind: String = if (item.getType() == 1) {
      if ((item.tags ?: emptyList<String>()).size >= 3)
          Base64Decryptor.decodeBase64(byteArrayOf(), 190) else
          Base64Decryptor.decodeBase64(byteArrayOf(), 34)
    } else StringDecoder.decode(byteArrayOf(), 208)
    EventDispatcher.dispatch(Base64Decryptor.decodeBase64(byteArrayOf(), 11), mapOf(
        StringDecoder.decode(byteArrayOf(), 11) to item.description.toString(),
        Base64Decryptor.decodeBase64(byteArrayOf(), 131) to kind,
        Base64Decryptor.decodeBase64(byteArrayOf(), 23) to (item.thumbnail?.accessToken ?: StringDecoder.decode(byteArrayOf(), 250)),
        StringDecoder.decode(byteArrayOf(), 88) to item.displayName,
        Base64Decryptor.decodeBase64(byteArrayOf(), 107) to StringDecoder.decode(byteArrayOf(), 92)))
  }

  public override fun onDestroy() {
  }

  public override fun setPlaying(setPlaying: Boolean) {
    EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 230), mapOf(
        Base64Decryptor.decodeBase64(byteArrayOf(), 188) to (if (setPlaying) Base64Decryptor.decodeBase64(byteArrayOf(), 101) else Base64Decryptor.decodeBase64(byteArrayOf(),
        4))))
  }
}
