package app.phrase.ui.observers

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 协程异步加载常用语数据
 */
internal suspend fun loadPhraseSuspend(viewModel: PhraseViewModel) {
    // 加载配置
    viewModel.getRepository().getConfig().load()
    // 加载常用语数据
    val pageState = withContext(Dispatchers.IO) {
        // 在指定调度器中加载数据并返回页面状态
        loadPhrase(viewModel.getRepository())
    }
    // 设置页面状态
    viewModel.pageLiveData.setValue(pageState)
}
