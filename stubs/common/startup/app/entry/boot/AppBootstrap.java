// Stand-in for the ad host SDK's attach hook, which the app's first Application hook (app.init4.
// AppInitCallback) calls with the application and its base context. Nothing needs preparing here;
// it keeps the application.
package common.startup.app.entry.boot;

import android.app.Application;
import android.content.Context;

public class AppBootstrap {
    private static Application application;

    public static void start(Application app, Context base) {
        application = app;
    }
}
