// Stand-in for Tencent GDT's NativeAdContainer (com.qq.e.ads.nativ.widget): the frame a native ad
// is drawn in; a plain frame here.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
