package app.ui.reader.binding;

import app.ad.model.AdResult;
import app.auth.result.Consumer;

public final class NoOpConsumer implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    // Ignores the delivered result
    @Override
    public final void accept(Object o) {
        AdResult adResult = (AdResult) o;
        int stability = BrowserState.stability;
    }
}
