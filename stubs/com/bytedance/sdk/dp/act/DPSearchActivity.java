// Stand-in for the Pangrowth DP content SDK's DPSearchActivity (com.bytedance.sdk.dp.act): the
// SDK's search page. Here a placeholder page that shows the keyword it was opened with.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class DPSearchActivity extends Activity {
    private static final String EXTRA_KEYWORD = "keyword";

    /**
     * Opens the search page on a keyword. The other arguments (event tag, enter-from, group id,
     * words content, group type, page name, category, scene type, component type, tracking
     * parameters) only feed the SDK's own tracking.
     */
    public static void o000OOO(String keyword, Object eventTag, Object enterFrom, Object groupId,
                               Object wordsContent, Object groupType, Object pageName, Object category,
                               Object sceneType, Object componentType, Object trackParams) {
        Application app = DPBrowserActivity.currentApplication();
        if (app == null) {
            return;
        }
        Intent intent = new Intent(app, DPSearchActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText(String.valueOf(getIntent().getStringExtra(EXTRA_KEYWORD)));
        setContentView(page);
    }
}
