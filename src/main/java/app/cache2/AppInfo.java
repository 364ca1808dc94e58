package app.cache2;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;

/**
 * What the app tells about itself and its install (ids, channel, keys), and the SDK start that
 * goes with them. The application provides one; AppInitializer hands its values out.
 */
public interface AppInfo {

    String getAppName();

    String getPackageName();

    String getAppId();

    String getAppKey();

    String getAppVersion();

    String getChannel();

    String getUserAgent();

    String getProjectId();

    String getOaid();

    String getDeviceId();

    String getUserId();

    String getLsn();

    String getBaseUrl();

    void init(Context context);

    void setAppToken(String extra);

    void attachActivity(Activity activity);

    void setCacheLevel(int priority);

    void clearCache();

    void reset();

    int getEntryCount();

    int getMaxSize();

    int getHitCount();

    int getMissCount();

    /** The privacy state the app records; it holds no value until the app sets it. */
    LiveData<Boolean> getPrivacyConsent();

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    /** How the state codes of the ad SDK's config loads read. */
    CachePolicy getCacheFlags();
}
