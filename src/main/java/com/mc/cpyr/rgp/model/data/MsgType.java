package com.mc.cpyr.rgp.model.data;

/** The kind of a chat message (MessageRecord.type): a plain message, a red packet, or the new-user red packet. */
public enum MsgType {
    DEFAULT("0"),
    RED_PACKET("1"),
    NEW_PACKET("2");

    private final String type;

    MsgType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
