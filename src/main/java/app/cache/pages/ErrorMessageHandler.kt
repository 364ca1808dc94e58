/*
 * Error consumer for the page cache load that logs a fixed prefix followed by the throwable's
 * message; a value that is not a Throwable fails the cast.
 */
package app.cache.pages

import app.crypto.base64.Base64Decryptor
import app.log.ErrorTracker
import io.reactivex.rxjava3.functions.Consumer
import oO0O0O0.oo00OOOO.o000OOO

object ErrorMessageHandler : Consumer<Any> {
   override fun accept(e: Any) {
      ErrorTracker.getLogger(Base64Decryptor.decrypt(byteArrayOf(), 188)).logError(o000OOO.oOooo0O(byteArrayOf(), 233) + (e as Throwable).message)
   }
}
