package com.mc.cpyr.rgp.model.data

import app.cache.model.ApiResponse
import app.base.core.repo.data.model.UserEntity
import java.io.Serializable

/**
 * 用户信息
 *
 */
class UserEntityResponseWrap : ApiResponse<UserEntity>(), Serializable
