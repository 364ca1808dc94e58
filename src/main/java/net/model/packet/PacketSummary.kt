package net.model.packet

/** The red-packet detail's record line: how many records and their label. */
data class PacketSummary(val count: Int, val label: String)
