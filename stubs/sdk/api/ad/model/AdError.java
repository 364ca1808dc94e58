// Stand-in for the vimedia ad SDK's ad error (code, message, platform code and message), which the
// code imports under this name. Plain fields, no SDK behind it.
package sdk.api.ad.model;

public class AdError {
    private final String code;
    private final String message;
    private final String platformCode;
    private final String platformMessage;

    public AdError(String code, String message, String platformCode, String platformMessage) {
        this.code = code;
        this.message = message;
        this.platformCode = platformCode;
        this.platformMessage = platformMessage;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String describe() {
        return code + ":" + message + " (" + platformCode + ":" + platformMessage + ")";
    }
}
