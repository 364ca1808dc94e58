package app.data.snapshot

import app.auth.result.Consumer
import com.mc.cpyr.chat.bean.ConversationBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the conversations ([cached] when given, else the server's sessions through [vm]) and hands them to
 * [consumer] on the main thread.
 */
fun SnapshotLoader(
    vm: HomeViewModel,
    consumer: Consumer<List<ConversationBean>>,
    cached: List<ConversationBean>?,
): suspend CoroutineScope.() -> Unit = {
    val conversations = cached ?: vm.loadSnapshot()
    withContext(Dispatchers.Main) { consumer.accept(conversations) }
}
