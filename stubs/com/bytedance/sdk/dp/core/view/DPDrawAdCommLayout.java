// Stand-in for the Pangrowth DP content SDK's DPDrawAdCommLayout (com.bytedance.sdk.dp.core.view):
// the author/music bar over a draw-feed ad. A plain frame holding an avatar and a music image.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class DPDrawAdCommLayout extends FrameLayout {
    private DPCircleImage avatarView;
    private ImageView musicImgView;
    private Object clickDrawListener;
    private boolean marqueeVisible = true;
    private int bottomOffset;

    public DPDrawAdCommLayout(Context context) {
        super(context);
        init(context);
    }

    public DPDrawAdCommLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        avatarView = new DPCircleImage(context);
        musicImgView = new ImageView(context);
        addView(avatarView);
        addView(musicImgView);
    }

    public DPCircleImage getAvatarView() {
        return avatarView;
    }

    public ImageView getMusicImgView() {
        return musicImgView;
    }

    public void setClickDrawListener(Object listener) {
        this.clickDrawListener = listener;
    }

    public void setMarqueeVisible(boolean visible) {
        this.marqueeVisible = visible;
    }

    /** Sets the bottom offset in px. */
    public void Ooooo00(int offset) {
        this.bottomOffset = offset;
    }

    /** Resets the bar for a new item. */
    public void o0oo0000() {
        marqueeVisible = true;
    }

    /** Releases the bar. */
    public void o0OOo000() {
        clickDrawListener = null;
    }
}
