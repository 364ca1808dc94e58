// Stand-in for the vimedia core SDK's config source, which the code imports under this name: the
// ad config (the list of ad positions) that the SDK fetched from its server. There is no server
// here: the config holds what the start command or a test puts into it (none until then).
package app.core.config.source;

import com.vimedia.core.kinetic.config.ADConfig;

public class ConfigSource {
    private static final ConfigSource INSTANCE = new ConfigSource();

    public ADConfig adConfig;

    public static ConfigSource getInstance() {
        return INSTANCE;
    }
}
