/*
 * Takes one log line; Logger passes each print here while enabled.
 */
package app.log

interface LogSink {
    fun print(priority: Int, tag: String, message: String, throwable: Throwable?)
}
