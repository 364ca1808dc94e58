/*
 * Shows or hides the activity's progress bar as an androidx Observer of a Boolean loading state:
 * true makes the bar visible, and false removes it from the layout.
 */
package app.ui.reader.binding;

import app.main.ui.screen.binding.PlayerBinding;
import androidx.lifecycle.Observer;
import app.strings.lookup.codes.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.webpage.WebPageActivity;

public final class LoadingObserver implements Observer {
    public final WebPageActivity activity;

    public LoadingObserver(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override
    public final void onChanged(Object o) {
        WebPageActivity webPageActivity = this.activity;
        Boolean bool = (Boolean) o;
        Intrinsics.checkNotNullParameter(webPageActivity, StringDecoder.decode(new byte[]{}, 72));
        // A null value fails this check, so the observed source must emit only true or false.
        Intrinsics.checkNotNullExpressionValue(bool, StringDecoder.decode(new byte[]{}, 132));
        // Visibility 0 is VISIBLE and 8 is GONE, so a finished load frees the bar's space instead
        // of leaving a blank gap.
        if (bool.booleanValue()) {
            ((PlayerBinding) webPageActivity.getBinding()).progressBar.setVisibility(0);
        } else {
            ((PlayerBinding) webPageActivity.getBinding()).progressBar.setVisibility(8);
        }
    }
}
