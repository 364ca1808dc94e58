package app.wechat.login.model

import Oooo.oO0O0O0.Oooooo0.annotations.Alias

open class BaseResponse(
    @field:Alias("errcode")
    private val errCode: Int? = 0,
    @field:Alias("errmsg")
    private val errMsg: String? = ""
)
