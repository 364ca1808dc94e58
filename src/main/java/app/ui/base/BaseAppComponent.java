package app.ui.base;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.google.gson.Gson;

/**
 * What the application hands to the rest of the code: itself, its context, the shared Gson and
 * the application-side component (the object that provides the app's handlers).
 */
public interface BaseAppComponent {

    Application getApplication();

    Gson getGson();

    Object component();

    default Application application() {
        return getApplication();
    }

    default Context getContext() {
        return getApplication();
    }

    default Context context() {
        return getContext();
    }

    default Context applicationContext() {
        return getApplication().getApplicationContext();
    }

    default Context appContext() {
        return applicationContext();
    }

    default Gson gson() {
        return getGson();
    }

    default DisplayMetrics displayMetrics() {
        return getContext().getResources().getDisplayMetrics();
    }
}
