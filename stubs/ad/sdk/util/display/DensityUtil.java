// Stand-in for the vimedia ad SDK's display/log util, which the code imports under this name.
package ad.sdk.util.display;

import android.content.Context;
import android.util.Log;

public class DensityUtil {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
