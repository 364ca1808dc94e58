/*
 * Exposes one accessor that returns an IntentHandler to callers.
 */
package app.registry

interface HandlerProvider {
    fun getHandler(): IntentHandler
}
