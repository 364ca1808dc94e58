// Stands in for the DP content SDK's ad-configuration parser: here it reads no format and gives no configuration,
// so DpSdkHelper starts the SDK with its default configuration.
package app.ads.platform.cpu.config.parser;

import app.ads.platform.cpu.config.entity.AdConfig;

public final class AdConfigParser {
    private AdConfigParser() {
    }

    public static AdConfig parse(String json) {
        return null;
    }
}
