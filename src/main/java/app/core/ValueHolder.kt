/*
 * Abstract holder of one nullable value, exposed as a plain Java field.
 */
package app.core

abstract class ValueHolder<T> {

    @JvmField
    var value: T? = null

}
