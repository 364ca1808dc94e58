/*
 * Casts the callback argument to a Throwable and logs its message, prefixed by a decoded string,
 * through a reporter that ReportFactory creates from a decoded tag.
 */
package app.error

import app.support.core.kit.log.report.ReportFactory
import com.common.text.codec.bytes.ByteDecoder
import strings.crypt.StringDecryptor
import tasks.core.api.callback.TaskCallback

class ErrorReporter<T> : TaskCallback {
    companion object {
        val instance = ErrorReporter<Any>()
    }

    override fun accept(p0: Any?) {
        val error = p0 as Throwable
        val reporter = ReportFactory.create(StringDecryptor.decode(byteArrayOf(), 80))
        reporter.log(ByteDecoder.decode(byteArrayOf(), 73) + error.message)
    }
}
