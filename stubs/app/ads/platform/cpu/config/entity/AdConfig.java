// Stands in for the DP content SDK's ad configuration (the app parses it from the news config and hands it to
// the SDK by reflection, under a hidden class name). Only what DpSdkHelper reads.
package app.ads.platform.cpu.config.entity;

public class AdConfig {
    /** Whether the SDK's ads are on. */
    public boolean enabled;
}
