/*
 * Works out the device's ROM brand and version from Build fields and system properties, and caches
 * the result. getRomInfo lowercases Build.BRAND and Build.MANUFACTURER and tests them in a fixed
 * order against keyword arrays through matchesAny. For the first nine groups it also reads a
 * group-specific property through getProp. getProp tries a reflective Build.getString, then a
 * getprop process, then build.prop, then SystemProperties below Android P, and returns "unknown"
 * when nothing yields text. The is* checks compare the cached name with a group's first keyword,
 * so the first of them to run triggers detection.
 */
package app.util;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;

public final class RomUtils {

    /**
     * Calling the constructor always throws, so the class is used only through its static members.
     */
    public RomUtils() {
        throw new UnsupportedOperationException("iu can't instantiate me...");
    }

    /**
     * Each array holds lowercase substrings matched against the lowercased brand and manufacturer,
     * and element 0 becomes RomInfo.name on a match. The order of checks in getRomInfo, not the
     * order here, decides which group wins when several match.
     */
    public static final String[] HUAWEI_NAMES = {"huawei"};
    public static final String[] VIVO_NAMES = {"vivo"};
    public static final String[] XIAOMI_NAMES = {"xiaomi"};
    public static final String[] OPPO_NAMES = {"oppo"};
    public static final String[] LETV_NAMES = {"leeco", "letv"};
    public static final String[] QIKU_NAMES = {"360", "qiku"};
    public static final String[] ZTE_NAMES = {"zte"};
    public static final String[] ONEPLUS_NAMES = {"oneplus"};
    public static final String[] NUBIA_NAMES = {"nubia"};
    public static final String[] COOLPAD_NAMES = {"coolpad", "yulong"};
    public static final String[] LG_NAMES = {"lg", "lge"};
    public static final String[] GOOGLE_NAMES = {"google"};
    public static final String[] SAMSUNG_NAMES = {"samsung"};
    public static final String[] MEIZU_NAMES = {"meizu"};
    public static final String[] LENOVO_NAMES = {"lenovo"};
    public static final String[] SMARTISAN_NAMES = {"smartisan"};
    public static final String[] HTC_NAMES = {"htc"};
    public static final String[] SONY_NAMES = {"sony"};
    public static final String[] GIONEE_NAMES = {"gionee", "amigo"};
    public static final String[] MOTOROLA_NAMES = {"motorola"};

    public static boolean isXiaomi() {
        return XIAOMI_NAMES[0].equals(getRomInfo().name);
    }

    /**
     * Matching uses contains, not equality, so "lg" matches any brand or manufacturer containing
     * those letters. It returns on the first keyword hit and returns false for an empty keyword
     * list. Both strings must be non-null; getRomInfo guarantees this by defaulting them to
     * "unknown".
     */
    public static boolean matchesAny(String brand, String manufacturer, String... keywords) {
        for (String keyword : keywords) {
            if (brand.contains(keyword) || manufacturer.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuawei() {
        return HUAWEI_NAMES[0].equals(getRomInfo().name);
    }

    /**
     * Filled on the first getRomInfo() call and reused afterwards. Assignment is synchronized on the
     * class.
     */
    public static RomInfo romInfo = null;

    /**
     * The object is stored in romInfo before its fields are filled. Later calls return that same
     * instance without rechecking Build values.
     */
    public static synchronized RomInfo getRomInfo() {
        if (romInfo != null) return romInfo;
        romInfo = new RomInfo();

        // This falls back to "unknown" when the field is empty or reading it throws. Lowercasing
        // lets the all-lowercase keywords match regardless of case.
        String brand = "unknown";
        try {
            String propertyBrand = Build.BRAND;
            if (!TextUtils.isEmpty(propertyBrand)) {
                brand = propertyBrand.toLowerCase();
            }
        } catch (Throwable t) {
            // ignore
        }

        String manufacturer = "unknown";
        try {
            String propertyManufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(propertyManufacturer)) {
                manufacturer = propertyManufacturer.toLowerCase();
            }
        } catch (Throwable t) {
            // ignore
        }

        // The version is the text after the first underscore. For example "abc_9.1.0" splits into
        // ["abc", "9.1.0"] and gives "9.1.0", while a value with no underscore is kept whole.
        if (matchesAny(brand, manufacturer, HUAWEI_NAMES)) {
            romInfo.name = HUAWEI_NAMES[0];
            String prop = getProp("ro.build.version.emui");
            String[] split = prop.split("_");
            if (split.length > 1) {
                romInfo.version = split[1];
            } else {
                romInfo.version = prop;
            }
            return romInfo;
        }

        if (matchesAny(brand, manufacturer, VIVO_NAMES)) {
            romInfo.name = VIVO_NAMES[0];
            romInfo.version = getProp("ro.vivo.os.build.display.id");
            return romInfo;
        }

        if (matchesAny(brand, manufacturer, XIAOMI_NAMES)) {
            romInfo.name = XIAOMI_NAMES[0];
            romInfo.version = getProp("ro.build.version.incremental");
            return romInfo;
        }

        if (matchesAny(brand, manufacturer, OPPO_NAMES)) {
            romInfo.name = OPPO_NAMES[0];
            romInfo.version = getProp("ro.build.version.opporom");
            return romInfo;
        }

        if (matchesAny(brand, manufacturer, LETV_NAMES)) {
            romInfo.name = LETV_NAMES[0];
            romInfo.version = getProp("ro.letv.release.version");
            return romInfo;
        }

        if (matchesAny(brand, manufacturer, QIKU_NAMES)) {
            romInfo.name = QIKU_NAMES[0];
            romInfo.version = getProp("ro.build.uiversion");
            return romInfo;
        }

        if (matchesAny(brand, manufacturer, ZTE_NAMES)) {
            romInfo.name = ZTE_NAMES[0];
            romInfo.version = getProp("ro.build.MiFavor_version");
            return romInfo;
        }

        if (matchesAny(brand, manufacturer, ONEPLUS_NAMES)) {
            romInfo.name = ONEPLUS_NAMES[0];
            romInfo.version = getProp("ro.rom.version");
            return romInfo;
        }

        if (matchesAny(brand, manufacturer, NUBIA_NAMES)) {
            romInfo.name = NUBIA_NAMES[0];
            romInfo.version = getProp("ro.build.rom.id");
            return romInfo;
        }

        // The remaining groups set only the name. A device matching no group is named by its
        // lowercased manufacturer, which may be "unknown".
        if (matchesAny(brand, manufacturer, COOLPAD_NAMES)) {
            romInfo.name = COOLPAD_NAMES[0];
        } else if (matchesAny(brand, manufacturer, LG_NAMES)) {
            romInfo.name = LG_NAMES[0];
        } else if (matchesAny(brand, manufacturer, GOOGLE_NAMES)) {
            romInfo.name = GOOGLE_NAMES[0];
        } else if (matchesAny(brand, manufacturer, SAMSUNG_NAMES)) {
            romInfo.name = SAMSUNG_NAMES[0];
        } else if (matchesAny(brand, manufacturer, MEIZU_NAMES)) {
            romInfo.name = MEIZU_NAMES[0];
        } else if (matchesAny(brand, manufacturer, LENOVO_NAMES)) {
            romInfo.name = LENOVO_NAMES[0];
        } else if (matchesAny(brand, manufacturer, SMARTISAN_NAMES)) {
            romInfo.name = SMARTISAN_NAMES[0];
        } else if (matchesAny(brand, manufacturer, HTC_NAMES)) {
            romInfo.name = HTC_NAMES[0];
        } else if (matchesAny(brand, manufacturer, SONY_NAMES)) {
            romInfo.name = SONY_NAMES[0];
        } else if (matchesAny(brand, manufacturer, GIONEE_NAMES)) {
            romInfo.name = GIONEE_NAMES[0];
        } else if (matchesAny(brand, manufacturer, MOTOROLA_NAMES)) {
            romInfo.name = MOTOROLA_NAMES[0];
        } else {
            romInfo.name = manufacturer;
        }
        romInfo.version = getProp("");
        return romInfo;
    }

    /**
     * This holds the reflective handle once it is found. While the lookup fails it stays null, so
     * the lookup is retried on every getProp call.
     */
    public static Method getStringMethod = null;

    public static String getProp(String property) {
        // An empty key returns "" at once, skipping every source and the final "unknown" default.
        if (TextUtils.isEmpty(property)) {
            return "";
        }
        String line = "";
        // The lookup runs under the class lock so only one thread assigns the field, while the
        // invoke below runs outside the lock.
        synchronized (RomUtils.class) {
            if (getStringMethod == null) {
                Method temp = null;
                try {
                    temp = Build.class.getDeclaredMethod("getString", String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (temp != null) {
                    temp.setAccessible(true);
                    getStringMethod = temp;
                }
            }
        }
        if (getStringMethod != null) {
            try {
                // getString is static, so the receiver is null. An empty or failed result falls
                // through to the next source.
                line = (String) getStringMethod.invoke(null, property);
                if (!TextUtils.isEmpty(line)) return line;
            } catch (Exception e) {
                // ignore
            }
        }
        if (!TextUtils.isEmpty(property)) {
            BufferedReader reader = null;
            Process process = null;
            try {
                // Only the first line of the command's output is used. An IOException leaves line
                // as "".
                process = Runtime.getRuntime().exec("getprop " + property);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                line = reader.readLine();
                if (line == null) {
                    line = "";
                }
            } catch (IOException e) {
                line = "";
            } finally {
                // The reader is closed and the process destroyed whether or not reading succeeded.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
                if (process != null) {
                    process.destroy();
                }
            }
        }
        // The third source is build.prop in the system root directory, loaded as a Properties file
        // with "" as the default when the key is absent.
        if (TextUtils.isEmpty(line)) {
            line = "";
            FileInputStream in = null;
            try {
                Properties props = new Properties();
                in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                props.load(in);
                line = props.getProperty(property, "");
            } catch (Exception e) {
                // ignore
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
            if (TextUtils.isEmpty(line)) {
                // The reflective SystemProperties.get call is tried only below API level 28. On
                // newer releases an empty result skips straight to the Build.DISPLAY step.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    line = "";
                    try {
                        Class<?> spClass = Class.forName("android.os.SystemProperties");
                        Method get = spClass.getMethod("get", String.class, String.class);
                        line = (String) get.invoke(spClass, property, "");
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
        // A literal "unknown" is treated like an empty result and replaced with the lowercased
        // Build.DISPLAY. As a result, any key that no source resolves returns the display string
        // when one exists.
        if (TextUtils.isEmpty(line) || line.equals("unknown")) {
            try {
                String display = Build.DISPLAY;
                if (!TextUtils.isEmpty(display)) {
                    line = display.toLowerCase();
                }
            } catch (Throwable t) {
                // ignore
            }
        }
        // For a non-empty key, the result is never null or empty.
        if (TextUtils.isEmpty(line)) return "unknown";
        return line;
    }

    public static boolean isOppo() {
        return OPPO_NAMES[0].equals(getRomInfo().name);
    }

    public static boolean isVivo() {
        return VIVO_NAMES[0].equals(getRomInfo().name);
    }

    /**
     * This is a mutable holder, and getRomInfo hands out one shared cached instance. Any caller's
     * change to name or version is seen by all later callers.
     */
    public static class RomInfo {
        public String name;
        public String version;

        @Override
        public String toString() {
            // This produces text such as "RomInfo{name=unknown, version=unknown}".
            final StringBuilder sb = new StringBuilder("RomInfo{");
            sb.append("name=").append(name);
            sb.append(", version=").append(version);
            sb.append("}");
            return sb.toString();
        }
    }
}
