/*
 * Handles each AdStatus by its ordinal: ordinal 3 logs a decoded event, ordinal 7 passes the owner
 * fragment's string resource to BuilderStringDecoder, and other ordinals do nothing.
 */
package app.phrase.ui.observers

import app.debug.EventDispatcher
import app.crypto.builder.BuilderStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 广告状态处理器
 */
class AdStatusHandler(val owner: PhraseDialogObserver) :
    Function1<AdStatus, Unit> {

    override fun invoke(status: AdStatus) {

        // 获取关键词数据观察者的Fragment
        val fragment = owner.fragment

        // 按广告状态的序号处理
        when (status.ordinal) {
            // Matching on the ordinal ties each branch to the declaration order in AdStatus, so
            // reordering its constants changes which branch runs.
            3 -> {
                // 记录事件
                EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 5))
            }

            7 -> {
                // 读取文案并交给处理
                val message = fragment.getString(R.string.t6b)
                BuilderStringDecoder.decode(byteArrayOf(), 244, message, message)
            }

            else -> Unit // 无操作
        }
    }
}
