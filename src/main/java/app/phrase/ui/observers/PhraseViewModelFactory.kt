package app.phrase.ui.observers

import oO0O0O0.o000OOO.o0OOOoO0
import oO0O0O0.o000OOO.oo0oO000
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 常用语ViewModelFactory
 */
class PhraseViewModelFactory : o0OOOoO0.Ooooo00 {
    // 创建ViewModel
    @Suppress("UNCHECKED_CAST")
    override fun <T : oo0oO000> o0oo0000(modelClass: Class<T>): T =
        // 检查是否支持
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            // 返回ViewModel
            PhraseViewModel() as T
        } else {
            // 抛出异常
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 107))
        }
}
