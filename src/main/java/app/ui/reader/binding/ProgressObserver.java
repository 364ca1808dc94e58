/*
 * Feeds an Integer progress value from an androidx Observer into the progress bar of the
 * activity's binding.
 */
package app.ui.reader.binding;

import android.widget.ProgressBar;

import app.main.ui.screen.binding.PlayerBinding;
import app.crypto.base64.Base64Decryptor;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import app.webpage.WebPageActivity;

public final class ProgressObserver implements Observer {
    public final WebPageActivity activity;

    public ProgressObserver(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override
    public final void onChanged(Object o) {
        WebPageActivity webPageActivity = this.activity;
        Integer num = (Integer) o;
        Intrinsics.checkNotNullParameter(webPageActivity, Base64Decryptor.decodeBase64(new byte[]{}, 251));
        ProgressBar progressBar = ((PlayerBinding) webPageActivity.getBinding()).progressBar;
        // A null value fails here before setProgress is reached; the ProgressBar clamps the number
        // to its own range, so a value above its max shows as full.
        Intrinsics.checkNotNullExpressionValue(num, Base64Decryptor.decodeBase64(new byte[]{}, 163));
        progressBar.setProgress(num.intValue());
    }
}
