/*
 * Holds an integer state code, starting at -1, in a thread-safe atomic integer. The success,
 * running and failure flags pass the current code to the injected CachePolicy predicates.
 */
package com.tz.gg.appproxy

import app.cache2.CachePolicy
import java.util.concurrent.atomic.AtomicInteger

class AppCfgState(private val stateChecker: CachePolicy) : AtomicInteger(-1) {

    /**
     * The narrowing conversions read the current value and truncate it to the smaller type.
     */
    override fun toByte(): Byte = get().toByte()

    override fun toChar(): Char = get().toChar()

    override fun toDouble(): Double = super.toDouble()

    override fun toFloat(): Float = super.toFloat()

    override fun toInt(): Int = super.toInt()

    override fun toLong(): Long = super.toLong()

    override fun toShort(): Short = get().toShort()


    val isSuccess: Boolean
        get() {
            val state = get()
            // A pinned or a loaded state both count as success.
            return stateChecker.isPinned(state) || stateChecker.isLoaded(state)
        }

    val isRunning: Boolean
        get() {
            val state = get()
            return stateChecker.isStale(state)
        }

    val isFailure: Boolean
        get() {
            val state = get()
            return stateChecker.isEvictable(state)
        }
}
