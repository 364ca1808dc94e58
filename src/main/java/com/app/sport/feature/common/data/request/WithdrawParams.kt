/*
 * Request body for a withdrawal whose private fields Gson writes under their serialized names.
 * Each field starts as an empty string, so a value whose setter was never called is sent as empty
 * text.
 */
package com.app.sport.feature.common.data.request

import com.google.gson.annotations.SerializedName

/**
 * Serialized fields: coins, package name and openid.
 */
class WithdrawParams : BaseRequest(){
    @SerializedName("coins")
    private var coins:String = ""

    @SerializedName("package")
    private var packageName:String = ""

    @SerializedName("openid")
    private var openId:String = ""

    fun setCoins(coins:String){
        this.coins = coins
    }

    fun setPackageName(packageName : String){
        this.packageName = packageName
    }

    fun setOpenId(openId: String){
        this.openId = openId
    }
}
