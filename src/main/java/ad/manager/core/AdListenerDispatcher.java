package ad.manager.core;

import app.auth.result.Consumer;

import app.ad.model.AdResult;

import app.ad.manager.core.listener.model.config.AdConfig;

public final class AdListenerDispatcher implements Consumer {
    public final Consumer delegate;

    @Override
    public final void accept(Object result) {
        Consumer d1 = delegate;
        AdResult event = (AdResult) result;

        d1.accept(event);
        for (Consumer<AdResult<AdConfig>> listener : QueryBuilder.Companion.get().conditions) {
            listener.accept(event);
        }
    }

    public AdListenerDispatcher(Consumer delegate) {
        this.delegate = delegate;
    }
}
