// Stand-in for the vimedia tracking SDK's TrackManager (com.vimedia.track); it reports nothing.
package com.vimedia.track;

public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();
    private int activeFlag;

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void setActiveFlag(int flag) {
        this.activeFlag = flag;
    }
}
