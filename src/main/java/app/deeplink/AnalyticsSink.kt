/*
 * Accepts named events with string parameters, plus free-text messages, from callers.
 */
package app.deeplink

interface AnalyticsSink {
    fun track(eventName: String, params: Map<String, String>)
    fun report(message: String)
}
