// Stand-in for the vimedia ad SDK's GifBorderView (com.vimedia.ad.nat): the animated border behind
// a native ad; here a plain view.
package com.vimedia.ad.nat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GifBorderView extends View {
    public GifBorderView(Context context) {
        super(context);
    }

    public GifBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
