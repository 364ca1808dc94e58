package app.chat.feature.home.model

/** A red packet opened from an OpenRedPacketEvent, kept in the memory cache for the red-packet detail. */
data class RedPacketRecord(val packetId: String, val amount: String, val remark: String)
