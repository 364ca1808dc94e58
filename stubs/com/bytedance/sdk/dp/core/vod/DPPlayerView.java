// Stand-in for the Pangrowth DP content SDK's DPPlayerView (com.bytedance.sdk.dp.core.vod): the
// feed's video player. Here a plain frame that keeps the player state (source, playing, looping)
// and plays nothing.
package com.bytedance.sdk.dp.core.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class DPPlayerView extends FrameLayout {

    /** The player core: o0oo0000 sets the source url and its headers. */
    public static class Player {
        String url;
        Map<?, ?> headers;

        public void o0oo0000(String url, Map<?, ?> headers) {
            this.url = url;
            this.headers = headers;
        }
    }

    public final Player oooo0O0 = new Player();
    private Object videoListener;
    private boolean looping;
    private boolean playing;

    public DPPlayerView(Context context) {
        super(context);
    }

    public DPPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoListener(Object listener) {
        this.videoListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /** Start. */
    public void oooo0O0() {
        playing = true;
    }

    /** Is playing. */
    public boolean oOOo0oO() {
        return playing;
    }

    /** Pause. */
    public void oOoOo00() {
        playing = false;
    }

    /** Pause when leaving the page. */
    public void o0OOO000() {
        playing = false;
    }

    /** Stop and release. */
    public void Oooo() {
        playing = false;
    }

    /** Reset before a new source. */
    public void oOO0oOoO() {
        playing = false;
    }

    /** Attached to the page again. */
    public void o0oo0000() {
    }
}
