package server;

import app.ad.config.ConfigHelper;
import app.core.config.source.ConfigSource;
import com.vimedia.core.kinetic.config.ADConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The ad positions the ad SDK's config gives, as the app's start loads them into QueryBuilder (ConfigHelper.fetchConfig). */
public final class AdPositions {

    private AdPositions() {
    }

    /** Serves the positions [names] (each its own id and name) of [type] and loads them. */
    public static void serve(String type, String... names) throws InterruptedException {
        ADConfig config = new ADConfig();
        for (String name : names) {
            ADConfig.ADPosition position = new ADConfig.ADPosition();
            position.positionId = name;
            position.type = type;
            position.positionName = name;
            config.adPositions.add(position);
        }
        ConfigSource.getInstance().adConfig = config;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> ConfigHelper.INSTANCE.fetchConfig(cont));
    }
}
