// Stand-in for the vimedia core SDK's state flags, which the code imports under this name: whether
// the SDK matches the install's buy channel (not here).
package app.sdk.core.base.state;

public class ConfigState {
    private static final ConfigState INSTANCE = new ConfigState();

    public boolean channelMatchEnabled = false;

    public static ConfigState getInstance() {
        return INSTANCE;
    }
}
