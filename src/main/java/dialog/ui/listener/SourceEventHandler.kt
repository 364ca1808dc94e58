/*
 * Reports one event for Source.REWARD and a different one for Source.MONEY_TASK_REWARD, and
 * ignores any other source. MoneyTaskAdListener passes it to LotteryAnimManager.fetchSource.
 */
package dialog.ui.listener

import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import com.mc.cpyr.lib_common.utils.Source

object SourceEventHandler : (Source) -> Unit {
    override fun invoke(source: Source) {
        when (source) {
            Source.REWARD -> {
                EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(), 0x63))
            }

            Source.MONEY_TASK_REWARD -> {
                EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(), 0xDC))
            }

            else -> {}
        }
    }
}
