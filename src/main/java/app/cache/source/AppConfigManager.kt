package app.cache.source

import androidx.lifecycle.LiveData
import app.config.AppConfig
import app.config.EventReport
import app.console.state.ConsoleState
import app.crypto.base64.Base64Decryptor
import app.log.LogHelper
import app.cache.model.ApiResponse
import app.network.interceptor.AppConfigImpl
import app.storage2.PrefsStore
import androidx.lifecycle.MutableLiveData
import app.strings.lookup.codes.decoder.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppConfigManager {
    
    private val configLazy = lazy { AppConfigImpl() }

    private val service: CacheStore get() = configLazy.value
    
    private var autoConfigMutable = MutableLiveData<ApiResponse<AppConfig>>()
    val autoConfigLiveData: LiveData<ApiResponse<AppConfig>> get() = autoConfigMutable
    
    private var appVersionsMutable = MutableLiveData<ApiResponse<EventReport>>()
    val appVersionsLiveData: LiveData<ApiResponse<EventReport>> get() = appVersionsMutable
    
    val autoConfig: ApiResponse<AppConfig>?
        get() = autoConfigMutable.value
    
    val appVersions: ApiResponse<EventReport>?
        get() = appVersionsMutable.value

    
    companion object {
        private val instanceHolder = lazy { AppConfigManager() }
        val instance: AppConfigManager get() = instanceHolder.value

        init {
            Base64Decryptor.decodeBase64(byteArrayOf(), 197)
        }
    }
    
        suspend fun requestAutoConfig(force: Boolean): Boolean {
        ConsoleState.info(StringDecoder.decode(byteArrayOf(), 85), "${StringDecoder.decode(byteArrayOf(), 199)}$force")
        
        var response: ApiResponse<EventReport>? = null
        
        if (!force) {
            response = service.deletePage()
            ConsoleState.info(Base64Decryptor.decodeBase64(byteArrayOf(), 19), "${StringDecoder.decode(byteArrayOf(), 237)}${response?.code}")
            
            if (response != null && response.isOk()) {
                // A valid cached response skips the remote request
            } else {
                response = null
            }
        }
        
        if (response == null) {
            response = service.loadPage()
            
            if (response.isOk()) {
                PrefsStore.put(Base64Decryptor.decodeBase64(byteArrayOf(), 135), System.currentTimeMillis())
                
                val insertCount = service.insertPage(response)
                ConsoleState.info(StringDecoder.decode(byteArrayOf(), 163), "${StringDecoder.decode(byteArrayOf(), 45)}$insertCount")
            }
        }
        
        if (appVersions != null && (response == null || !response.isOk())) {
            ConsoleState.info(StringDecoder.decode(byteArrayOf(), 253), "${Base64Decryptor.decodeBase64(byteArrayOf(), 84)}${response}")
            return response != null
        }
        
        // The LiveData is updated on the main thread
        withContext(Dispatchers.Main) {
            appVersionsMutable.value = response
        }
        
        ConsoleState.info(StringDecoder.decode(byteArrayOf(), 253), "${Base64Decryptor.decodeBase64(byteArrayOf(), 84)}${response}")
        return response != null
    }
    
        suspend fun requestAppVersions(): Boolean {
        ConsoleState.info(Base64Decryptor.decodeBase64(byteArrayOf(), 61), Base64Decryptor.decodeBase64(byteArrayOf(), 170))
        
        val response = service.getAppVersions()
        ConsoleState.info(StringDecoder.decode(byteArrayOf(), 255), "${StringDecoder.decode(byteArrayOf(), 212)}${response}")
        
        if (!response.isOk()) {
            ConsoleState.info(StringDecoder.decode(byteArrayOf(), 86), Base64Decryptor.decodeBase64(byteArrayOf(), 120))
            ConsoleState.info(StringDecoder.decode(byteArrayOf(), 17), "${StringDecoder.decode(byteArrayOf(), 182)}${false}")
            return false
        }
        
        val tasks = response.data
        if (tasks == null || tasks.isEmpty()) {
            ConsoleState.info(StringDecoder.decode(byteArrayOf(), 17), "${StringDecoder.decode(byteArrayOf(), 182)}${false}")
            return false
        }
        
        for (task in tasks) {
            task.dispatchSync()
        }
        
        ConsoleState.info(StringDecoder.decode(byteArrayOf(), 17), "${StringDecoder.decode(byteArrayOf(), 182)}${true}")
        return true
    }
    
        suspend fun requestConfig(force: Boolean): Boolean {
        ConsoleState.info(StringDecoder.decode(byteArrayOf(), 255), "${Base64Decryptor.decodeBase64(byteArrayOf(), 134)}$force")
        
        var response: ApiResponse<AppConfig>? = null
        
        if (!force) {
            response = service.readConfig()
            ConsoleState.info(StringDecoder.decode(byteArrayOf(), 201), "${Base64Decryptor.decodeBase64(byteArrayOf(), 52)}$response")
            
            if (response != null && response.isOk()) {
                // A valid cached response skips the remote request
            } else {
                response = null
            }
        }
        
        if (response == null) {
            response = service.getConfig()
            
            if (response.isOk()) {
                PrefsStore.put(StringDecoder.decode(byteArrayOf(), 46), System.currentTimeMillis())
                
                val insertCount = service.writeConfig(response)
                ConsoleState.info(StringDecoder.decode(byteArrayOf(), 255), "${StringDecoder.decode(byteArrayOf(), 5)}$insertCount")
            }
        }
        
        if (autoConfig != null && (response == null || !response.isOk())) {
            ConsoleState.info(StringDecoder.decode(byteArrayOf(), 251), "${Base64Decryptor.decodeBase64(byteArrayOf(), 96)}${response}")
            return response != null
        }
        
        // The LiveData is updated on the main thread
        withContext(Dispatchers.Main) {
            autoConfigMutable.value = response
        }
        
        ConsoleState.info(StringDecoder.decode(byteArrayOf(), 251), "${Base64Decryptor.decodeBase64(byteArrayOf(), 96)}${response}")
        return response != null
    }
}
