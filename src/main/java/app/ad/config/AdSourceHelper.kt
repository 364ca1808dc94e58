/*
 * Maps ad source names to AdSource values, checks through QueryBuilder's root whether an ad
 * position type is present, and passes selected AdStatus changes on to an ADParam. The object
 * keeps no state of its own, and canShow depends on whatever root QueryBuilder currently holds.
 */
package app.ad.config

import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import app.ad.model.config.AdTypeKey
import ad.manager.core.AdLog as AdConfig
import ad.manager.core.QueryBuilder
import app.crypto.base64.Base64Decryptor
import app.log.LogHelper
import app.strings.lookup.codes.decoder.StringDecoder

object AdSourceHelper {
    init {
        // 解码结果未使用
        StringDecoder.decode(byteArrayOf(), 151)
    }

    /**
     * 根据广告来源字符串返回对应的广告来源枚举
     *
     * @param adSource 广告来源字符串
     * @return 广告来源枚举
     */
    @JvmStatic
    fun toAdSource(adSource: String?): AdSource {
        // Only the input is lowercased before it is compared against each decoded name in order,
        // and the first match wins. A null input or no match gives UNKNOWN.
        when (adSource?.lowercase()) {
            Base64Decryptor.decrypt(byteArrayOf(), 246) -> return AdSource.HEAD_LINE

            Base64Decryptor.decrypt(byteArrayOf(), 26) -> return AdSource.GDT
            Base64Decryptor.decrypt(byteArrayOf(), 128) -> return AdSource.MI
            Base64Decryptor.decrypt(byteArrayOf(), 186) -> return AdSource.SIGMOB
            StringDecoder.decode(byteArrayOf(), 134) -> return AdSource.MTG
            Base64Decryptor.decrypt(byteArrayOf(), 151) -> return AdSource.M_JUHE
            Base64Decryptor.decrypt(byteArrayOf(), 179) -> return AdSource.KUAISHOU
            StringDecoder.decode(byteArrayOf(), 69) -> return AdSource.TOPON
            StringDecoder.decode(byteArrayOf(), 24) -> return AdSource.OPPO
            StringDecoder.decode(byteArrayOf(), 198) -> return AdSource.ADMOB
            StringDecoder.decode(byteArrayOf(), 219) -> return AdSource.BAIDU
            Base64Decryptor.decrypt(byteArrayOf(), 175) -> return AdSource.VIVO
            StringDecoder.decode(byteArrayOf(), 99) -> return AdSource.IRONS
            else -> return AdSource.UNKNOWN
        }
    }

    /**
     * 判断广告位是否存在
     */
    @JvmStatic
    fun canShow(positionId: AdTypeKey): Boolean {
        // A null root yields false rather than throwing.
        return QueryBuilder.Companion.getInstance().root?.hasType(positionId) ?: false
    }

    /**
     * 上报广告状态
     */
    @JvmStatic
    fun reportStatus(param: ADParam, status: AdStatus) {
        // Every status is logged, including ones that cause no change below.
        LogHelper.info(
            AdConfig,
            StringDecoder.decode(byteArrayOf(), 20),
            StringDecoder.decode(byteArrayOf(), 138) + status
        )
        // 按 AdStatus 的序号设置 ADParam 的状态
        when (status.ordinal) {
            // Ordinals other than 3, 5 and 8 leave param unchanged. The mapping relies on AdStatus
            // declaration order, so reordering that enum changes this behavior.
            3 -> param.setStatusLoadSuccess()
            5 -> param.setStatusOpened()
            8 -> param.setStatusClosed()
        }
    }
}
