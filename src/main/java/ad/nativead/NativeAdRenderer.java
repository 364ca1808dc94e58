/*
 * A Callback that takes a container and a list of views and passes both, with layout params, to
 * the held NativeData's Oooo.
 */
package ad.nativead;

import app.auth.result.Callback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import app.crypto.base64.Base64Decryptor;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdRenderer implements Callback<ViewGroup, List<View>> {

    public final NativeData nativeData;

    public NativeAdRenderer(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    private static final void bind(NativeData nativeData, ViewGroup viewGroup, List<View> list) {
        // Throws if nativeData is null, before Oooo is called.
        Intrinsics.checkNotNull(nativeData, Base64Decryptor.decodeBase64(new byte[]{}, 112));
        // -1 for width and height is MATCH_PARENT, so the params fill the parent in both
        // directions.
        nativeData.Oooo(viewGroup, list, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override // app.auth.result.Callback
    public final void onResult(ViewGroup groupValue, List<View> viewsValue) {
        bind(this.nativeData, groupValue, viewsValue);
    }
}
