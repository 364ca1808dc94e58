// Stands in for the ad SDK's preloader (the conversation list preloads an ad of a position when it comes back); loads nothing.
package app.sdk.service.ad.preload;

import android.content.Context;

public final class AdPreloader {
    public static final AdPreloader instance = new AdPreloader();

    private AdPreloader() {}

    public void preload(Context context, int position, int type) {}
}
