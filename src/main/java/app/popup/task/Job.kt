/*
 * A no-argument action that a lambda can implement directly.
 */
package app.popup.task

fun interface Job {
    fun execute()
}
