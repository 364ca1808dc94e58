/*
 * Holds one loader, taken from CpuAdLoader.factory on first access and reused afterwards.
 */
package app.news.data

import app.news.baidu.HotBaiduImpl as CpuAdLoader
import app.strings.lookup.codes.decoder.StringDecoder

class HotNewsHolder {

    val viewModelLazy: Lazy<CpuAdLoader> = lazy { CpuAdLoader.factory.value }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 101)
    }
}
