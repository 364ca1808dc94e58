/*
 * Copies a String title from an androidx Observer into the titleText view of the activity's
 * binding.
 */
package app.ui.reader.binding;

import app.main.ui.screen.binding.PlayerBinding;
import androidx.lifecycle.Observer;
import app.strings.lookup.codes.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.webpage.WebPageActivity;

public final class TitleObserver implements Observer {
    public final WebPageActivity activity;

    public TitleObserver(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override
    public final void onChanged(Object o) {
        WebPageActivity webPageActivity = this.activity;
        String str = (String) o;
        Intrinsics.checkNotNullParameter(webPageActivity, StringDecoder.decode(new byte[]{}, 191));
        // A null value is allowed and skipped, so the last shown title stays rather than being
        // cleared.
        if (str != null) {
            ((PlayerBinding) webPageActivity.getBinding()).titleText.setText(str);
        }
    }
}
