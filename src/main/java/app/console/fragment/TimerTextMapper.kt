package app.console.fragment

import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

class TimerTextMapper(
    val timeout: Long,
    val prefix: String
) : Function<Long, String> {

    override fun apply(start: Long): String {
        var isDebug =  Base64Decryptor.decodeBase64(byteArrayOf(), 49)
        if (timeout > 0) {
            val current =System.currentTimeMillis()
            val diff = abs(current -start)/1000L
            if (diff < timeout) {
                isDebug = StringDecoder.decode(byteArrayOf(-36), 146)
            }
        }


        val formattedTimeout =if (timeout != -1L) {
            timeout.toString()  }
            else {
                Base64Decryptor.decodeBase64(byteArrayOf(), 176)
            }


        val builder = StringBuilder()
        builder.append(prefix)
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 106, builder, formattedTimeout)
        return builder.append(Base64Decryptor.decodeBase64(byteArrayOf(), 76)).append(isDebug).toString()
    }
}
