// Stand-in for Tencent GDT's MediaView (com.qq.e.ads.nativ): the video area of a native ad; a
// plain frame here.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
