// Stand-in for the vimedia core SDK's ADNative (com.vimedia.core.kinetic.jni), a JNI bridge in the
// SDK; plain Java here, no native library.
package com.vimedia.core.kinetic.jni;

public class ADNative {
    private static int debug;

    /** The strategy bound to a position; the stand-in binds one per position, named after it. */
    public static String getStrategyName(String positionName) {
        if (positionName == null || positionName.isEmpty()) {
            return "";
        }
        return "strategy_" + positionName;
    }

    public static void setDebug(int value) {
        debug = value;
    }
}
