/*
 * Sends a click to the activity's goBackOrFinish, so this button leaves the current state through
 * the activity's own back-or-close logic rather than reloading.
 */
package app.ui.reader.binding;

import android.view.View;

import app.crypto.base64.Base64Decryptor;
import kotlin.jvm.internal.Intrinsics;
import app.webpage.WebPageActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final WebPageActivity activity;

    public RetryClickListener(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override
    public final void onClick(View view) {
        WebPageActivity webPageActivity = this.activity;
        Intrinsics.checkNotNullParameter(webPageActivity, Base64Decryptor.decodeBase64(new byte[]{}, 76));
        webPageActivity.goBackOrFinish();
    }
}
