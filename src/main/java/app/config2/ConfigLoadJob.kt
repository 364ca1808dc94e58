package app.config2

import com.xandroidmw.zxctsoptic.R
import app.crypto.base64.Base64Decryptor
import app.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * Job resolving limit + balance APIs then broadcasting state.
 */
class ConfigLoadJob(val host: DismissListenerLambda) {
  suspend fun run(scope: CoroutineScope) {
    try {
      GoldBalanceHelper.limitHolder = GoldBalanceHelper.coroutineScope.value.fetchList()
      GoldBalanceHelper.balanceHolder = GoldBalanceHelper.coroutineScope.value.fetchItems()

      scope.launch(Dispatchers.Main) {
        val limit = GoldBalanceHelper.limitHolder
        val balance = GoldBalanceHelper.balanceHolder
        if (limit != null && limit.code == 200 && balance != null && balance.code == 200) {
          GoldBalanceHelper.analytics.info(Base64Decryptor.decodeBase64(byteArrayOf(), 53))
          GoldBalanceHelper.hasChanged = balance.data?.isNew == Base64Decryptor.decodeBase64(byteArrayOf(), 109)
          val defKey = limit.data?.newPack ?: Base64Decryptor.decodeBase64(byteArrayOf(), 236)
          GoldBalanceHelper.defaultKey = defKey
          GoldBalanceHelper.cachedAmount = balance.data?.amount?.toIntOrNull() ?: 0
          GoldBalanceHelper.balanceLiveData.setValue(GoldBalanceHelper.cachedAmount)
          host.continuation.setValue(true)
        } else {
          GoldBalanceHelper.analytics.error(StringDecoder.decode(byteArrayOf(), 164) + limit?.result + StringDecoder.decode(byteArrayOf(), 117) + limit?.message + "]")
          ToastUtil.show(R.string.loq)
          host.continuation.setValue(false)
        }
        host.presenter.dismissAllowingStateLoss()
        GoldBalanceHelper.isLoading.set(false)
      }
    } catch (e: Exception) {
      GoldBalanceHelper.isLoading.set(false)
      scope.launch(Dispatchers.Main) {
        GoldBalanceHelper.analytics.error(Base64Decryptor.decodeBase64(byteArrayOf(), 209) + e.message)
        ToastUtil.show(R.string.loq)
        host.presenter.dismissAllowingStateLoss()
        host.continuation.setValue(false)
      }
    }
  }
}
