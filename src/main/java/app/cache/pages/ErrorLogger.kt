/*
 * Error consumer that writes a fixed error message through a named tracker logger and never reads
 * the value it receives.
 */
package app.cache.pages

import app.crypto.base64.Base64Decryptor
import app.log.ErrorTracker
import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLogger : Consumer<Any> {
   override fun accept(e: Any) {
      val logger = ErrorTracker.getLogger(Base64Decryptor.decrypt(byteArrayOf(), 188))
      logger.logError(Base64Decryptor.decrypt(byteArrayOf(), 98))
   }
}
