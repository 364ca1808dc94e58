// Stand-in for the Pangrowth DP content SDK's image loader (com.bytedance.sdk.dp.proguard.bg.s_2,
// a name the SDK's own obfuscation gave it): o0oo0000(context) gives the loader, load(url) a
// request. Nothing is downloaded here; a request shows its placeholder.
package com.bytedance.sdk.dp.proguard.bg;

import android.content.Context;

import app.ad.image.ImageRequest;

public class s_2 {
    private final Context context;

    private s_2(Context context) {
        this.context = context;
    }

    public static s_2 o0oo0000(Context context) {
        return new s_2(context);
    }

    public ImageRequest load(String url) {
        return new ImageRequest(url);
    }
}
