package com.mc.cpyr.rgp.model.data

import app.base.core.repo.data.model.MsgResponse
import java.io.Serializable

/**
 * 系统信息
 *
 */
class SystemMsgResponseWrap : MsgResponse<Any>(), Serializable
