/*
 * Accepts an AdResult of AdConfig and discards it; because it holds no state, it is exposed as one
 * shared INSTANCE for callers that must pass a consumer but need no result.
 */
package app.ui.reader.binding;

import app.ad.model.config.AdConfig;
import app.ad.model.AdResult;
import app.auth.result.Consumer;

public final class NoOpConsumer implements Consumer<AdResult<AdConfig>> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    // Ignores the delivered result
    @Override
    public final void accept(AdResult<AdConfig> o) {
        AdResult adResult = (AdResult) o;
        int stability = BrowserState.stability;
    }
}
