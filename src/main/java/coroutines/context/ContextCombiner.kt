/*
 * Folds one coroutine context element into an accumulated context, dropping any element with the
 * same key and keeping a ContinuationInterceptor as the last element.
 */
package coroutines.context

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext

object ContextCombiner : (CoroutineContext, Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: Element): CoroutineContext {
        val def: CoroutineContext = EmptyCoroutineContext
        val minusKey: CoroutineContext = acc.minusKey(element.key)
        // When removing the key leaves nothing, the element alone is the result.
        return if (minusKey === def) {
            element
        } else {
            // make sure interceptor is always last in the context (and thus is fast to get when present)
            val interceptor: ContinuationInterceptor =
                minusKey[ContinuationInterceptor] ?: return CombinedContext(minusKey, element)
            var left = minusKey.minusKey(ContinuationInterceptor)
            // Example: acc [Job, Dispatcher] plus Name gives [[Job, Name], Dispatcher]; acc
            // [Dispatcher] plus Name gives [Name, Dispatcher].
            if (left === def) CombinedContext(element, interceptor) else CombinedContext(CombinedContext(left, element), interceptor)
        }
    }
}
