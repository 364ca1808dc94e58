package app.core.toggle

import app.crypto.base64.Base64Decryptor

abstract class BaseToggle : Toggle {

    companion object {
        init {
            Base64Decryptor.decodeBase64(byteArrayOf(), 134)
        }
    }

    override fun setActive(active: Boolean) {}

    override fun isActive(): Boolean {
        return true
    }

    override fun getLevel(active: Boolean): Int = 1

    /** The job of a toggle that states it as [doWork]; [awaitState] runs it. */
    override suspend fun awaitState(): Boolean = doWork()

    open suspend fun doWork(): Boolean = false

}
