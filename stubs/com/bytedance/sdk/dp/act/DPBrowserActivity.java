// Stand-in for the Pangrowth DP content SDK's DPBrowserActivity (com.bytedance.sdk.dp.act): the
// SDK's in-app browser. Here a placeholder page that shows the address it was opened with.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class DPBrowserActivity extends Activity {
    private static final String EXTRA_URL = "url";

    /** Opens the browser on a url. */
    public static void oO0OoO00(String url) {
        Application app = currentApplication();
        if (app == null) {
            return;
        }
        Intent intent = new Intent(app, DPBrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText(String.valueOf(getIntent().getStringExtra(EXTRA_URL)));
        setContentView(page);
    }

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
