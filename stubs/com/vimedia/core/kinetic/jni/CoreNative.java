// Stand-in for the vimedia core SDK's CoreNative (com.vimedia.core.kinetic.jni), a JNI bridge in
// the SDK; plain Java here, no native library. Updating the ad config loads it again (ConfigLoader).
package com.vimedia.core.kinetic.jni;

public class CoreNative {
    public static void nativeUpdateADCfg() {
        app.sdk.core.base.config.ConfigLoader.reload();
    }

    public static void nativeUpdateMMChl() {
    }
}
