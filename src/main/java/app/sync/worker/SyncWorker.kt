package app.sync.worker

import app.log.ErrorTracker
import app.core.toggle.BaseToggle
import app.crypto.base64.Base64Decryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SyncWorker : BaseToggle() {

    override fun getTimeout(index: Int): Long {
        return 0L
    }

    override fun isActive(): Boolean {
        return false
    }

    override suspend fun doWork(): Boolean {
        ErrorTracker.log(Base64Decryptor.decode(byteArrayOf(), 224))
        GlobalScope.launch(Dispatchers.IO) {
            SyncScheduler.refresh()
        }
        return true
    }
}
