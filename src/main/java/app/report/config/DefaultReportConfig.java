/*
 * Supplies fixed report settings: constant numbers for interval, count and failure retries, null
 * for the url list and JSON header, and false for the remove switch.
 */
package app.report.config;

import java.util.List;

import org.json.JSONObject;

/**
 * Default report configuration; it supplies no report urls and no JSON header info.
 */
public class DefaultReportConfig implements ReportConfig {
    @Override
    public int reportInterval() {
        return 120;
    }

    @Override
    public int reportCount() {
        return 100;
    }

    @Override
    public List<String> reportUrl(String defUrl) {
        // Returns null rather than an empty list, whatever defUrl is.
        return null;
    }

    @Override
    public int reportFailRepeatCount() {
        return 4;
    }

    @Override
    public int reportFailRepeatBaseTime() {
        return 15;
    }

    @Override
    public JSONObject reportJsonHeaderInfo() {
        return null;
    }

    @Override
    public boolean getRemoveSwitch() {
        return false;
    }

}
