package app.phrase.ui.observers

import kotlinx.coroutines.withContext
import o0o000o0.o0oo0000.oO0OO0oo

/**
 * 协程异步加载常用语数据
 */
internal suspend fun loadPhraseSuspend(viewModel: PhraseViewModel) {
    // 加载配置
    viewModel.getRepository().getConfig().load()
    // 加载常用语数据
    val pageState = withContext(oO0OO0oo.o0OOo000) {
        // 在指定调度器中加载数据并返回页面状态
        loadPhrase(viewModel.getRepository())
    }
    // 设置页面状态
    viewModel.pageLiveData.oOOo0Oo(pageState)
}
