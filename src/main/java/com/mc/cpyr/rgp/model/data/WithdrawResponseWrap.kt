package com.mc.cpyr.rgp.model.data

import app.cache.model.ApiResponse
import app.cache.model.WithdrawInfo
import java.io.Serializable

/**
 * 提现
 *
 */
class WithdrawResponseWrap : ApiResponse<WithdrawInfo>(), Serializable
