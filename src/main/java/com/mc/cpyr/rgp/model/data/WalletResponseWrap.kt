package com.mc.cpyr.rgp.model.data

import app.cache.model.ApiResponse
import app.cache.model.RedPacketInfo
import java.io.Serializable

/**
 * 钱包
 *
 */
class WalletResponseWrap : ApiResponse<RedPacketInfo>(), Serializable
