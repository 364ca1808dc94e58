/*
 * Base for Gson-mapped responses, keeping errcode and errmsg private with defaults.
 */
package app.wechat.login.model

import com.google.gson.annotations.SerializedName

open class BaseResponse(
    @field:SerializedName("errcode")
    private val errCode: Int? = 0,
    @field:SerializedName("errmsg")
    private val errMsg: String? = ""
)
