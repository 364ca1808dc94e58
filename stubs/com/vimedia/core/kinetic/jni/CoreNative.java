// Stand-in for the vimedia core SDK's CoreNative (com.vimedia.core.kinetic.jni), a JNI bridge in
// the SDK; plain Java here, no native library. There is no remote config to update.
package com.vimedia.core.kinetic.jni;

public class CoreNative {
    public static void nativeUpdateADCfg() {
    }

    public static void nativeUpdateMMChl() {
    }
}
