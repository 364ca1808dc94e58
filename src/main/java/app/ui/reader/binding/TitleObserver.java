package app.ui.reader.binding;

import app.main.ui.screen.binding.PlayerBinding;
import common.observe.Observer;
import app.strings.lookup.codes.decoder.StringDecoder;
import runtime.jvm.internal.Checks;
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
        Checks.checkNotNullParameter(webPageActivity, StringDecoder.decode(new byte[]{}, 191));
        if (str != null) {
            ((PlayerBinding) webPageActivity.getBinding()).titleText.setText(str);
        }
    }
}
