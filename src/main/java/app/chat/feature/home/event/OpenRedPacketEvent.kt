package app.chat.feature.home.event

/** Asks the conversation list (HomeFragment, EventBus) to open the latest red packet: its id, amount and remark. */
data class OpenRedPacketEvent(val packetId: String, val amount: String, val remark: String)
