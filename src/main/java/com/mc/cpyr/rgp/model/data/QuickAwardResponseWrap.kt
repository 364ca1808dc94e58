package com.mc.cpyr.rgp.model.data

import app.cache.model.ApiResponse
import app.cache.model.Prize
import java.io.Serializable

/**
 * 快速领奖
 *
 */
class QuickAwardResponseWrap : ApiResponse<Prize>(), Serializable
