package app.common.util

import android.content.Context
import app.ui.base.AppComponentHolder
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import app.debug.EventDispatcher

object EventReporter {

    /** The reporter, for the pages that ask for it as an instance. */
    @JvmStatic
    val instance: EventReporter
        get() = this

    /** The coin withdraw page's history button. */
    fun reportPageOpen() {
        EventDispatcher.report("withdraw_history_open")
    }

    /** The coin withdraw page's withdraw button. */
    fun reportWithdrawClick() {
        EventDispatcher.report("withdraw_click")
    }

    // 事件上报工具类
    fun reportEvent01(){
        EventDispatcher.report(StringDecoder.decode(byteArrayOf(),135))
    }

    fun reportEvent02(){
        EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(),221))
    }

    fun reportEvent03(){
        EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(),219))
    }


    fun reportEvent04(){
        EventDispatcher.report(StringDecoder.decode(byteArrayOf(),250))
    }

    fun reportEvent05(){
        EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(),92))
    }

    fun reportEvent06(){
        EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(),194))
    }

    fun reportEvent07(){
        EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(),117))
    }

    fun reportEvent08(){
        EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(),18))
    }

    fun reportEvent09(){
        EventDispatcher.report(StringDecoder.decode(byteArrayOf(),120))
    }

    fun reportEvent10(){
        EventDispatcher.report(StringDecoder.decode(byteArrayOf(),224))
    }

    fun reportEvent11(){
        EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(),147))
    }

    fun reportEvent12(){
        EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(),62))
    }

    fun reportEvent13(){
        EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(),192))
    }

    fun reportEvent14(){
        EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(),238))
    }

    fun reportEvent15(){
        EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(),186))
    }

    fun reportEvent16(){
        EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(),230))
    }









    // A tab's visit (the lottery and phrase tabs report it); its event name is not in the tree,
    // so it goes out under the reporter's name.
    fun report() {
        EventDispatcher.report(javaClass.simpleName)
    }

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.applicationContext() // 获取全局上下文


    /** A dialog's ad was shown. Which of the events above this is, the code does not tell: it is only logged. */
    fun reportAdEvent() {
        app.log.ErrorTracker.log("reportAdEvent")
    }
}
