/*
 * Declares one no-argument operation that an implementer carries out on demand.
 */
package app.deeplink

interface Action {
    fun perform()
}
