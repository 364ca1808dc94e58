package com.mc.cpyr.rgp.model.data

import app.base.core.repo.data.model.MsgResponse
import app.cache.model.SessionConfig
import java.io.Serializable

/**
 * 群聊消息
 *
 */
class GroupMsgResponseWrap : MsgResponse<SessionConfig>(), Serializable
