/*
 * Fans analytics events out to a list of registered AnalyticsSink listeners, and is itself an
 * AnalyticsSink. Every parameterless entry point goes through onEvent, which logs the event to
 * ErrorTracker and then dispatches it with an empty map. Every parameterised entry point goes
 * straight to dispatch(event, param) without logging. AdSdkFacade only forwards to these same
 * methods. addListener keeps at most one listener per implementation class.
 */
package app.debug

import app.crypto.base64.Base64Decryptor
import app.deeplink.AnalyticsSink
import app.log.ErrorTracker
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 事件监听器管理
 */
object EventDispatcher : AnalyticsSink {

    @JvmField
    val listeners: MutableList<AnalyticsSink> = CopyOnWriteArrayList()

    @JvmStatic
    fun dispatch(event: String, param: Map<String, String>) {
        listeners.forEach { it.track(event, param) }
    }

    override fun track(event: String, param: Map<String, String>) {
        listeners.forEach { it.track(event, param) }
    }

    /**
     * 设置监听器，约束同一实现类唯一
     */
    fun addListener(listener: AnalyticsSink) {
        // The test uses isInstance, so if a class A is registered, an instance of a subclass of A
        // is also rejected. Registering the subclass first does not block a later plain A.
        val existing = listeners.find { it.javaClass.isInstance(listener) }
        if (existing != null) {
            // A rejected listener is only logged and is never added.
            ErrorTracker.log(Base64Decryptor.decodeBase64(byteArrayOf(), 189) + listener.javaClass.toString() + "}")
        } else {
            listeners.add(listener)
        }
    }

    /**
     * Each listener receives the same companyName in list order.
     */
    override fun report(companyName: String) {
        listeners.forEach { it.report(companyName) }
    }

    /** An event without parameters: logged, and passed to the listeners. */
    @JvmStatic
    fun onEvent(event: String) {
        ErrorTracker.log(event)
        dispatch(event, emptyMap())
    }

    @JvmStatic
    fun log(event: String) = onEvent(event)

    @JvmStatic
    fun emit(event: String) = onEvent(event)

    @JvmStatic
    fun logEvent(event: String) = onEvent(event)

    @JvmStatic
    fun dispatch(event: String) = onEvent(event)

    @JvmStatic
    fun onEventWithParams(event: String, param: Map<String, String>) = dispatch(event, param)

    @JvmStatic
    fun track(event: String) = onEvent(event)

    @JvmStatic
    fun trackEvent(event: String) = onEvent(event)

    @JvmStatic
    fun reportEvent(event: String, param: Map<String, String>) = dispatch(event, param)

    /** This dispatcher, for the callers that ask for its instance. */
    @JvmStatic
    val instance: EventDispatcher
        get() = this

    /** The dispatcher under the name the ad and reward code reports through. */
    object AdSdkFacade {
        @JvmStatic
        fun report(event: String) = EventDispatcher.report(event)

        @JvmStatic
        fun onEvent(event: String) = EventDispatcher.onEvent(event)

        @JvmStatic
        fun onEvent(event: String, param: Map<String, String>) = EventDispatcher.dispatch(event, param)

        @JvmStatic
        fun trackEvent(event: String, param: Map<String, String>) = EventDispatcher.dispatch(event, param)

        /**
         * A failure is treated as an ordinary parameterless event: it is logged and then
         * dispatched.
         */
        @JvmStatic
        fun handleFailure(event: String) = EventDispatcher.onEvent(event)

        @JvmStatic
        fun log(event: String) = EventDispatcher.onEvent(event)

        @JvmStatic
        fun track(event: String) = EventDispatcher.onEvent(event)
    }
}
