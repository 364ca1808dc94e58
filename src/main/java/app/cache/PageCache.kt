/*
 * Maps page-name prefixes to file paths in one shared instance. put records a mapping and logs the
 * whole map. loadPage finds a stored key that prefixes the page name, stores well-formed parameter
 * pairs in ApiResult, and passes the path to the callback. When no key matches, or the matching
 * key's path is empty, the callback receives an empty string.
 */
package app.cache

import app.crypto.base64.Base64Decryptor
import app.log.ErrorTracker
import app.toolkit.store.ApiResult
import app.strings.lookup.codes.decoder.StringDecoder

class PageCache private constructor() {

    /**
     * Keys are page-name prefixes and values are file paths; only put writes here, under the
     * instance lock.
     */
    private val pages = HashMap<String, String>()

    @Synchronized
    fun put(key: String, value: String): PageCache {
        pages[key] = value
        val logger = ErrorTracker.create(StringDecoder.decode(byteArrayOf(), 96))
        logger.log(Base64Decryptor.decrypt(byteArrayOf(), 12) + pages)
        // Returns the shared instance instead of this, which is the same object because the
        // private constructor is only called by the lazy.
        return instanceLazy.value
    }

    fun loadPage(pageName: String, params: String?, callback: (String) -> Unit) {
        // The first key that prefixes the page name decides; an empty path ends the search
        for (key in pages.keys) {
            if (pageName.startsWith(key)) {

                // A missing value is treated the same as an empty path.
                val filePath = pages[key] ?: ""
                if (filePath.isEmpty()) {
                    break
                }

                // Parameters are optional; when they are null or empty nothing is stored and the
                // path is still delivered.
                if (!params.isNullOrEmpty()) {
                    val paramsArray = params.split(StringDecoder.decode(byteArrayOf(), 182))
                    for (param in paramsArray) {
                        val paramValues = param.split(*emptyArray<String>())
                        // Only pieces that split into exactly two parts are stored, the first as
                        // key and the second as value; any other piece is only logged.
                        if (paramValues.size == 2) {
                            ApiResult.getInstance().store(paramValues[0], paramValues[1])
                            val logger = ErrorTracker.create(StringDecoder.decode(byteArrayOf(), 96))
                            logger.log(StringDecoder.decode(byteArrayOf(), 246) + paramValues)
                        } else {
                            val logger = ErrorTracker.create(StringDecoder.decode(byteArrayOf(), 96))
                            logger.log(Base64Decryptor.decrypt(byteArrayOf(), 12) + paramValues + "]")
                        }
                    }
                }

                val logger = ErrorTracker.create(StringDecoder.decode(byteArrayOf(), 96))
                logger.log(pageName + Base64Decryptor.decrypt(byteArrayOf(), 125) + filePath)
                callback(filePath)
                // Returning here ends the search, so the callback runs exactly once per call.
                return
            }
        }
        val logger = ErrorTracker.create(StringDecoder.decode(byteArrayOf(), 96))
        logger.error(pageName + Base64Decryptor.decrypt(byteArrayOf(), 130))
        // Reached when no key matched or the matching key's path was empty.
        callback("")
    }

    companion object {
        /**
         * SYNCHRONIZED mode builds the single instance once, even if several threads ask for it
         * first at the same time.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PageCache() }

        val instance: PageCache
            get() = instanceLazy.value

        @JvmName("sharedInstance")
        fun getInstance(): PageCache = instanceLazy.value
    }
}
