package app.cache.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.cache.model.ApiResponse;
import app.config.AppConfig;
import app.config.ConfigStore;
import com.google.gson.JsonObject;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.LocalServer;
import server.RewardServer;

/**
 * The remote config job against the reward server replacement: AppConfigManager asks for the config
 * (appCfg/v32), publishes it to whoever waits for it (the config loading screen) and the app reads its
 * parameters through ConfigStore.
 */
@RunWith(AppStartRunner.class)
public class ConfigFetchTest {

    @Test
    public void configComesFromTheServerAndItsParamsReachTheApp() throws Exception {
        RewardServer server = LocalServer.start();
        JsonObject params = new JsonObject();
        params.addProperty("news_interval", "30");
        JsonObject config = new JsonObject();
        config.add("params", params);
        server.setAppConfig(config);

        AppConfigManager manager = AppConfigManager.Companion.getInstance();
        assertTrue(ConfigRequests.requestConfig(manager));

        ApiResponse<AppConfig> answer = manager.getAutoConfigLiveData().getValue();
        assertNotNull(answer);
        assertTrue(answer.isOk());
        assertNotNull(answer.getData());
        assertEquals("30", ConfigStore.INSTANCE.getParam("news_interval"));
    }
}
