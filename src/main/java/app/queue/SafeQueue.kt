/*
 * Wraps a ConcurrentLinkedQueue, exposed directly as a public field for callers to use.
 */
package app.queue

import java.util.concurrent.ConcurrentLinkedQueue

class SafeQueue<T> {
    val queue = ConcurrentLinkedQueue<T>()
}
