/*
 * Interface for a unit of work whose invoke operator calls run, so task() does the same as
 * task.run().
 */
package Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step

internal interface Task {

    fun run()

    operator fun invoke() = run()

}
