/*
 * Signs the user in with WeChat through SocialManager and ties that to a LifecycleOwner. The
 * constructor saves the owner, loads the stored sign-in flag from MMKV into the shared `loggedIn`
 * LiveData, and registers the manager as a lifecycle observer. `login` saves a listener and hands
 * the manager to SocialManager inside a WeixinMsg. `requestAuth` fetches an auth response on the
 * io scheduler, then either starts that sign-in or reports a code to the listener. On destroy the
 * manager leaves ListenerRegistry and drops its callback.
 */
package com.mc.cpyr.wxsdk

import base.wechat.sdk.login.model.entity.AuthInfo
import app.wechat.login.WxAuthCallback as WeixinMsg
import app.core.registry.ListenerRegistry
import app.log.ErrorTracker
import app.ui.base.AppComponentHolder
import base.library.core.app.data.request.AuthRequest
import base.library.core.app.network.client.DataBinderMapper
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

import android.content.Context
import app.wechat.login.model.WxUserInfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.tencent.mmkv.MMKV
import com.vimedia.social.SocialManager

import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

class WXManager(context: Context, owner: LifecycleOwner) : LifecycleObserver {
    /**
     * Set by requestAuth and cleared in onDestroy.
     */
    var callback: (AuthCallback?)? = null

    /**
     * This is lazy because lifecycleOwner is lateinit and only assigned in the init block.
     * Evaluating it earlier would throw.
     */
    private val api by lazy {
        AuthRequest(lifecycleOwner)
    }
    private val gson by lazy { AppComponentHolder.baseAppComponent.gson() }

    /**
     * This is declared above the init block, so it is ready when init reads the stored flag.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()
    val contextRef = WeakReference(context)
    private lateinit var lifecycleOwner: LifecycleOwner

    companion object {
        /**
         * One LiveData is shared by all instances, and each new manager overwrites it with the
         * stored flag. Setting value needs the main thread, so construct managers there.
         */
        val loggedIn = MutableLiveData<Boolean>()

        init {
            Base64Decryptor.decrypt(byteArrayOf(), 216)
            StringDecoder.decode(byteArrayOf(), 229)
        }

        val logger
            get() = ErrorTracker.getLogger(StringDecoder.decode(byteArrayOf(), 243))

        /**
         * A single-argument login(this) from inside the class resolves here, because WXManager is
         * not a Callback.
         */
        fun login(manager: WXManager) {
            SocialManager.getInstance().login(1, WeixinMsg(manager))
        }
    }

    /**
     * Writes under the same key init reads, but does not update loggedIn.
     */
    fun saveLoggedIn(bl: Boolean) {
        mmkv.encode(Base64Decryptor.decrypt(byteArrayOf(), 129), bl)
    }

    init {
        lifecycleOwner = owner
        // Reads false when nothing has been stored yet.
        loggedIn.value = mmkv.decodeBool(Base64Decryptor.decrypt(byteArrayOf(), 129), false)
        owner.lifecycle.addObserver(this)
    }

    interface AuthCallback {
        fun onResult(code: Int,info: AuthInfo?)
    }

    /** Where a WeChat sign-in ends: 200 and the signed-in user, or a failure code and null. */
    interface Callback {
        fun onResult(result: Int, userInfo: WxUserInfo?) = onLoginResult(result, userInfo)

        fun onLoginResult(code: Int, userInfo: WxUserInfo?) {}
    }

    /** The listener of the sign-in that runs (see [login]). */
    var loginListener: Callback? = null

    /**
     * Signs the user in with WeChat (SocialManager), then asks for the user's info; the result goes
     * to [listener]. [isLogin] is the flag of [requestAuth]: the sign-in itself always runs.
     */
    fun login(listener: Callback?, isLogin: Boolean = true) {
        loginListener = listener
        logger.info("login " + isLogin)
        // Runs whatever isLogin is; the flag is only logged.
        login(this)
    }

    /** The sign-in under the name the wallet and purse pages call it: the auth request continues to the WeChat login ([requestAuth] with isLogin). */
    fun authorize(listener: Callback?, isLogin: Boolean = true) = login(listener, isLogin)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logger.info(StringDecoder.decode(byteArrayOf(), 11))
        val registry = ListenerRegistry.instance
        // Locks the registry object, so the removal is serialized with other code locking it.
        synchronized(registry) {
            registry.listeners.remove(this)
        }
        callback = null
    }


    // With isLogin set, every outcome continues to the WeChat login instead of notifying the listener.
    fun requestAuth(listener: AuthCallback?, isLogin: Boolean = true) {
        callback = listener
        // There is no observeOn, so the listener is called on an io thread. The subscription is
        // never disposed.
        DataBinderMapper.instance.api().path(Base64Decryptor.decrypt(byteArrayOf(), 203)).token(api.request())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { s: String ->
                    if (s.isNotEmpty()) {
                        try {
                            val info = gson.fromJson(s, AuthInfo::class.java)
                            // With isLogin, the parsed info is dropped. Without it, valid JSON
                            // gives onResult(200, info) and malformed JSON falls to the catch
                            // block, which gives -105.
                            if (isLogin) {
                                login(this)
                            } else listener?.onResult(200, info)
                        } catch (e: Exception) {
                            val msg = e.message
                            logger.error(StringDecoder.decode(byteArrayOf(), 253) + msg)
                            if (isLogin) {
                                login(this)
                            } else listener?.onResult(-105, null)
                        }

                    } else {
                        logger.info(StringDecoder.decode(byteArrayOf(), 129))
                        if (isLogin) {
                            login(this)
                        } else listener?.onResult(-105, null)
                    }
                },
                {
                    // A request error follows the same rule: login when isLogin is set, otherwise
                    // -105.
                    val e = it
                    logger.error(
                        StringDecoder.decode(byteArrayOf(), 55) + (e.message)
                    )
                    if (isLogin) {
                        login(this)
                    } else listener?.onResult(-105, null)
                })

    }
}
