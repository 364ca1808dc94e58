package app.phrase.ui.observers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 常用语ViewModelFactory
 */
class PhraseViewModelFactory : ViewModelProvider.Factory {
    // 创建ViewModel
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        // 检查是否支持
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            // 返回ViewModel
            PhraseViewModel() as T
        } else {
            // 抛出异常
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 107))
        }
}
