// Stand-in for the vimedia core SDK's Utils (com.vimedia.core.kinetic.common.param): the app's
// identity as the SDK reports it. Package, name and version come from the running application;
// the values the SDK would get from its own config or the device (app id and key, project id,
// channel, lsn, OAID, IMEI) are empty here.
package com.vimedia.core.kinetic.common.param;

import android.app.Application;
import android.content.pm.PackageManager;

public class Utils {
    private static int db;

    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static String get_package_name() {
        Application app = app();
        return app == null ? "" : app.getPackageName();
    }

    public static String get_appname() {
        Application app = app();
        if (app == null) {
            return "";
        }
        CharSequence label = app.getApplicationInfo().loadLabel(app.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static String get_app_ver() {
        Application app = app();
        if (app == null) {
            return "";
        }
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String get_appid() {
        return "";
    }

    public static String get_appkey() {
        return "";
    }

    public static String get_prjid() {
        return "";
    }

    public static String getChannel() {
        return "";
    }

    public static String getBuyChannel() {
        return "";
    }

    public static String getBuyChannel2() {
        return "";
    }

    public static String get_lsn() {
        return "";
    }

    public static String get_c_lsn() {
        return "";
    }

    public static String get_oaid() {
        return "";
    }

    public static String get_fixImei() {
        return "";
    }

    public static void setDB(int value) {
        db = value;
    }
}
