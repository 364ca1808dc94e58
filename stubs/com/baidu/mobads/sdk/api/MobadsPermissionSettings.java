// Stand-in for Baidu Mobads' MobadsPermissionSettings (com.baidu.mobads.sdk.api): the SDK's
// permission switches; stored, read by nothing here.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    private static boolean readDeviceId;
    private static boolean appList;

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }
}
