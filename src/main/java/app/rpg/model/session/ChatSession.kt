/*
 * Holds one chat session read by Gson, mapping short JSON keys such as gid and pid to named
 * fields; keys missing from the JSON keep these defaults, because every parameter has one.
 */
package app.rpg.model.session

import com.google.gson.annotations.SerializedName

data class ChatSession(
    @SerializedName("gid")
    val groupId: Int = 0,
    @SerializedName("pid")
    val processId: String = "",
    @SerializedName("sessionIcon")
    val sessionIcon: String? = null,
    @SerializedName("sessionId")
    val sessionId: String? = null,
    @SerializedName("sessionName")
    val sessionName: String? = null,
    @SerializedName("minMsgTime")
    val minMsgTime: Int = 5,
    @SerializedName("maxMsgTime")
    val maxMsgTime: Int = 10
)
