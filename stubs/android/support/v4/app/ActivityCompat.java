package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stands in for the support-library ActivityCompat, which this AndroidX app does not ship: ARouter's
 * runtime (arouter-api 1.5.2, built against the support library) starts activities through it. On a
 * device Jetifier points those calls at androidx.core's ActivityCompat; this does the same.
 */
public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
