package app.sync.worker

import app.log.ErrorTracker
import app.core.toggle.BaseToggle
import app.crypto.base64.Base64Decryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SyncWorker : BaseToggle() {

    override fun delayMillis(index: Int): Long {
        return 0L
    }

    override fun isActive(): Boolean {
        return false
    }

    override suspend fun runSuspend(): Boolean {
        ErrorTracker.log(Base64Decryptor.decode(byteArrayOf(), 224))
        GlobalScope.launch(Dispatchers.IO) {
            SyncScheduler.refresh()
        }
        return true
    }
}
