// Stands in for the DP content SDK's store of its current ad configuration (a default one: ads off).
package app.ads.platform.cpu.config.store;

import app.ads.platform.cpu.config.entity.AdConfig;

public final class AdConfigStore {
    private AdConfigStore() {
    }

    public static AdConfig current = new AdConfig();

    public static AdConfig getCurrent() {
        return current;
    }
}
