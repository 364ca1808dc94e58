package app.report.config;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Report configurations keyed by name, seeded with the default config under "default".
 */
public class ReportConfigRegistry {
    public static ReportConfig defaultConfig = new DefaultReportConfig();
    public static ConcurrentHashMap<String, ReportConfig> configs = new ConcurrentHashMap<>();

    static {
        // Static initializers run after field initializers in textual order, so defaultConfig is
        // already set here.
        configs.put("default", defaultConfig);
    }
}
