/*
 * Toggles the state view inside the binding's stateLayout from an observed Boolean, showing it
 * when the value is false and hiding it when the value is true.
 */
package app.ui.reader.binding;

import app.main.ui.screen.binding.PlayerBinding;
import app.crypto.base64.Base64Decryptor;
import androidx.lifecycle.Observer;
import app.strings.lookup.codes.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.webpage.WebPageActivity;

public final class VisibilityObserver implements Observer {
    public final WebPageActivity activity;

    public VisibilityObserver(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override
    public final void onChanged(Object o) {
        WebPageActivity webPageActivity = this.activity;
        Boolean bool = (Boolean) o;
        Intrinsics.checkNotNullParameter(webPageActivity, StringDecoder.decode(new byte[]{}, 231));
        // A null value fails this check; visibility 8 is GONE and 0 is VISIBLE, so true removes
        // the state view from the layout and false restores it.
        Intrinsics.checkNotNullExpressionValue(bool, Base64Decryptor.decodeBase64(new byte[]{}, 223));
        if (bool.booleanValue()) {
            ((PlayerBinding) webPageActivity.getBinding()).stateLayout.stateView.setVisibility(8);
        } else {
            ((PlayerBinding) webPageActivity.getBinding()).stateLayout.stateView.setVisibility(0);
        }
    }
}
