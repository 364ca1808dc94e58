/*
 * Fans out each ad result. The wrapped delegate receives it first, then each consumer returned by
 * QueryBuilder.Companion.get().getConditions(), in that collection's iteration order.
 */
package ad.manager.core;

import app.auth.result.Consumer;

import app.ad.model.AdResult;

import app.ad.model.config.AdConfig;

public final class AdListenerDispatcher implements Consumer<AdResult<AdConfig>> {
    public final Consumer<AdResult<AdConfig>> delegate;

    @Override
    public final void accept(AdResult<AdConfig> result) {
        Consumer<AdResult<AdConfig>> d1 = delegate;
        AdResult<AdConfig> event = result;

        d1.accept(event);
        // The listener collection is fetched again on every result, so the set in effect at
        // dispatch time is used.
        for (Consumer<AdResult<AdConfig>> listener : QueryBuilder.Companion.get().getConditions()) {
            listener.accept(event);
        }
    }

    public AdListenerDispatcher(Consumer<AdResult<AdConfig>> delegate) {
        this.delegate = delegate;
    }
}
