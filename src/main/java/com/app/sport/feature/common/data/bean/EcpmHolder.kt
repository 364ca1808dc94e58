/*
 * Gson-mapped open base type holding a private ecpm string, empty by default.
 */
package com.app.sport.feature.common.data.bean

import com.google.gson.annotations.SerializedName

open class EcpmHolder {
    @SerializedName("ecpm")
    private val ecpm:String = ""
}
