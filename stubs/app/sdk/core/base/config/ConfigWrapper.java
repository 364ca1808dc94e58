// Stand-in for the vimedia core SDK's start settings, which the code imports under this name: the
// switches the app hands to ConfigLoader.load. The stand-in keeps them; none changes what it does.
package app.sdk.core.base.config;

public class ConfigWrapper {
    public final ConfigSettings settings;
    public final Object extra;

    public ConfigWrapper(ConfigSettings settings, Object extra) {
        this.settings = settings;
        this.extra = extra;
    }

    public static class ConfigSettings {
        public boolean flag1;
        public boolean flag2;
        public boolean flag3;
        public boolean flag4;
    }
}
