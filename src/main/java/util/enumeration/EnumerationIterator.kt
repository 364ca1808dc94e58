/*
 * Adapts an Enumeration to a Kotlin Iterator, forwarding each call to the wrapped enumeration.
 */
package util.enumeration

import java.util.Enumeration

/**
 * 枚举迭代器（Enumeration -> Iterator）
 */
class EnumerationIterator(val enumeration: Enumeration<Any>) : Iterator<Any> {
    override fun hasNext(): Boolean = enumeration.hasMoreElements()
    override fun next(): Any = enumeration.nextElement()
}
