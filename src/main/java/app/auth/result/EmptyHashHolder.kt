/*
 * Any hashCode call throws NullPointerException, so hashing an instance fails.
 */
package app.auth.result

class EmptyHashHolder {
    override fun hashCode(): Int {
        // 总是抛出异常
        return throw NullPointerException()
    }
}
