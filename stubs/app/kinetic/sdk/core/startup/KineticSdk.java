// Stand-in for the vimedia core ("kinetic") SDK's entry point, which the code imports under this
// name: init(application) starts the SDK. Here there is no config server to reach; it only
// records that it was started.
package app.kinetic.sdk.core.startup;

import android.app.Application;

public class KineticSdk {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
