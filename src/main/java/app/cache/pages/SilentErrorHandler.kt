/*
 * Error consumer that discards whatever it receives, so a failed load logs nothing.
 */
package app.cache.pages

import io.reactivex.rxjava3.functions.Consumer

object SilentErrorHandler : Consumer<Any> {
   override fun accept(e: Any) {
      // 忽略错误
   }
}
