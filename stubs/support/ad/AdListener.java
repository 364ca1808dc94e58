package support.ad;

/**
 * Stands in for the ad SDK's listener that a web page hands to PageListener.onWebViewReady
 * (the web page's ad hook); no member is called here.
 */
public interface AdListener {
}
