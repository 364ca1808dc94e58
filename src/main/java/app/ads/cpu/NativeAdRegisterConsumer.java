/*
 * Takes a view state and registers its root view, primary views and secondary views for
 * interaction on the Baidu CPU ad data captured at construction. A CpuAdLoader.StatusCallback,
 * built from the root view's context, the state's key and the captured media item, goes to the SDK
 * with that registration.
 */
package app.ads.cpu;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import app.crypto.base64.Base64Decryptor;
import app.auth.fragment.model.MediaItem;
import app.auth.fragment.model.SignInViewState;
import app.auth.result.Consumer;

import kotlin.jvm.internal.Intrinsics;
import app.strings.lookup.codes.decoder.StringDecoder;

public final class NativeAdRegisterConsumer implements Consumer {
    public final IBasicCPUData cpuData;
    public final MediaItem mediaItem;

    public NativeAdRegisterConsumer(IBasicCPUData iBasicCPUData, MediaItem mediaItem) {
        this.cpuData = iBasicCPUData;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void accept(Object obj) {
        IBasicCPUData iBasicCPUData = this.cpuData;
        MediaItem mediaItem = this.mediaItem;
        // The argument must be a SignInViewState, or the cast throws ClassCastException.
        SignInViewState it = (SignInViewState) obj;
        // Both captured values are checked before use, so a null throws instead of registering
        // with missing data.
        Intrinsics.checkNotNull(iBasicCPUData, Base64Decryptor.decodeBase64(new byte[]{}, 219));
        Intrinsics.checkNotNull(mediaItem, StringDecoder.decode(new byte[]{}, 182));
        View view = it.view;
        List<View> primaryViews = it.primaryViews;
        List<View> secondaryViews = it.secondaryViews;
        // The root view must be non-null here, because its context is read from it directly.
        Context context = view.getContext();
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, 18));
        String key = it.key;
        // A new callback is made on each call, so each registration carries its own context and
        // key.
        iBasicCPUData.registerViewForInteraction(view, primaryViews, secondaryViews, new CpuAdLoader.StatusCallback(context, key, mediaItem));
    }
}
