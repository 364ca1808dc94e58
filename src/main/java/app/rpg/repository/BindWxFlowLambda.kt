/*
 * Calls the remote bind with the three values and turns the response into one flow event: a
 * DataEvent when it is ok and has data, otherwise an ErrorEvent carrying the response message.
 */
package app.rpg.repository

import app.lib.arch.core.data.result.event.DataEvent
import app.lib.arch.core.data.result.event.ErrorEvent
import app.rpg.model.source.main.data.WxBindRequest
import kotlinx.coroutines.flow.FlowCollector

// Binds the account remotely; on success the locally stored user is updated before the data is emitted.
internal suspend fun FlowCollector<Any?>.BindWxFlowLambda(
    that: RpgRepository,
    wxHead: String,
    wxNickName: String,
    wxOpenId: String,
) {
    val remoteSource = that.getRemoteSource()

    val bindWxResponseWrap = remoteSource.bindWx(WxBindRequest(wxHead, wxNickName, wxOpenId).build())

    if (bindWxResponseWrap.isOk() && bindWxResponseWrap.hasData()) {
        // With no locally stored user the save is skipped, yet the data event still follows.
        that.getLocalSource().getUserInfo()?.apply {
            openId = wxOpenId
            head = wxHead
            nickName = wxNickName
            that.getLocalSource().saveUser(this)
        }

        emit(DataEvent(bindWxResponseWrap.data!!))
    } else {
        emit(ErrorEvent(bindWxResponseWrap.message))
    }
}
