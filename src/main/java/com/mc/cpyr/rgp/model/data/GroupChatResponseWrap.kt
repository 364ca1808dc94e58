package com.mc.cpyr.rgp.model.data

import app.cache.model.ApiResponse
import app.cache.model.ChatSession
import java.io.Serializable

/**
 * 群聊
 *
 */
class GroupChatResponseWrap  : ApiResponse<List<ChatSession>>(), Serializable
