package app.manager.callback

import app.strings.lookup.codes.decoder.StringDecoder
import com.common.text.codec.bytes.ByteDecoder
import app.config.dir.DirectoryConfig
import app.common.log.ext.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class TimeoutCallback {

    companion object {
        init {
            // Decoded when the class is loaded; the value is not kept
            ByteDecoder.decode(byteArrayOf(), 197)
        }
    }

    private var job: Job? = null

    abstract fun onTimeout()

    fun startTimer(timeoutMs: Long) {
        DirectoryConfig.instance.log(StringDecoder.decode(byteArrayOf(), 189),
            StringDecoder.decode(byteArrayOf(), 133) + timeoutMs
        )

        job?.cancel()

        if (timeoutMs <= 0) {
            return
        }

        job = GlobalScope.launch(Dispatchers.Main) {

            delay(timeoutMs)

            DirectoryConfig.instance.log(ByteDecoder.decode(byteArrayOf(), 234),
                ByteDecoder.decode(byteArrayOf(), 206)
            )

            onTimeout()
        }
    }

    fun cancelTimer() {
        if (job == null) {
            return
        }

        DirectoryConfig.instance.log(StringDecoder.decode(byteArrayOf(), 195),
            StringDecoder.decode(byteArrayOf(), 93)
        )

        job?.cancel()
        job = null
    }

}
