/*
 * Acts as a stateless WebView DownloadListener that passes each download URL to the system as an
 * intent, shared through one INSTANCE.
 */
package app.ui.reader.binding;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.storage2.AppHolder;
import app.crypto.base64.Base64Decryptor;

public final class ViewDownloadListener implements DownloadListener {
    public static final ViewDownloadListener INSTANCE = new ViewDownloadListener();

    // Hands the download URL over to another app
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        int stability = BrowserState.stability;
        try {
            // The URL becomes the intent's data; the action and the category both come from
            // Base64Decryptor.
            Intent intent = new Intent(Base64Decryptor.decodeBase64(new byte[]{}, 46), Uri.parse(url));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity
            // is started from a context that is not an Activity.
            intent.addFlags(268435456);
            intent.addCategory(Base64Decryptor.decodeBase64(new byte[]{}, 191));
            AppHolder.INSTANCE.getContext().startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app able to handle the intent, is printed and swallowed so
            // the WebView callback does not crash the app.
            e.printStackTrace();
        }
    }
}
