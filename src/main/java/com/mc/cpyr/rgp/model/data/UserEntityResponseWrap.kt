package com.mc.cpyr.rgp.model.data

import app.cache.model.ApiResponse
import app.cache.model.UserInfo2 as UserEntity
import java.io.Serializable

/**
 * 用户信息
 *
 */
class UserEntityResponseWrap : ApiResponse<UserEntity>(), Serializable
