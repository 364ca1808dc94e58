/*
 * Closes the WebPageActivity it was built with when the bound view is clicked, after a not-null
 * check on that activity; the clicked view itself is ignored.
 */
package app.ui.reader.binding;

import android.app.Activity;
import android.view.View;

import app.crypto.base64.Base64Decryptor;
import kotlin.jvm.internal.Intrinsics;
import app.webpage.WebPageActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final WebPageActivity activity;

    public CloseActivityClickListener(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, Base64Decryptor.decodeBase64(new byte[]{}, 178));
        // finish() ends the whole activity rather than navigating back within the page.
        activity.finish();
    }
}
