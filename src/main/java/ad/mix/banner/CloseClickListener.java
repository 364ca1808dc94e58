/*
 * Click listener for a close button; a click releases the NativeMsgView it was built with.
 */
package ad.mix.banner;

import android.view.View;

/**
 * 点击关闭按钮
 */
public class CloseClickListener implements View.OnClickListener {

    public final NativeMsgView host;

    public CloseClickListener(NativeMsgView nativeMsgView) {
        host = nativeMsgView;
    }

    @Override
    public void onClick(View v) {
        host.release();
    }
}
