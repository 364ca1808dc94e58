package com.mc.cpyr.rgp.model.data;

/** Whether a chat message (its red packet) has been opened: a new message is DEFAULT, an opened one CLICK. */
public enum MsgReadState {
    DEFAULT(0),
    CLICK(1);

    private final int state;

    MsgReadState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
