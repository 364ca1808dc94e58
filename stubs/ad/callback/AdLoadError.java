// Stand-in for the vimedia ad SDK's load-error object, which the code imports under this name
// (ADParam.getLoadError() and the SDK's param callback hand it over). Plain fields, no SDK behind it.
package ad.callback;

public class AdLoadError {
    private final String errorCode;
    private final String errorMessage;
    private final String platformCode;
    private final String platformMessage;

    public AdLoadError(String errorCode, String errorMessage, String platformCode, String platformMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.platformCode = platformCode;
        this.platformMessage = platformMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMessage() {
        return platformMessage;
    }

    public String summary() {
        return errorCode + ":" + errorMessage + " (" + platformCode + ":" + platformMessage + ")";
    }
}
