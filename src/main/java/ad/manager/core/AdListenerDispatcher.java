package ad.manager.core;

import app.ad.manager.callback.EventListener;

import app.ad.model.AdResult;

import app.ad.manager.core.listener.model.config.AdConfig;

public final class AdListenerDispatcher implements EventListener {
    public final EventListener delegate;

    @Override
    public final void accept(Object result) {
        EventListener d1 = delegate;
        AdResult event = (AdResult) result;

        d1.accept(event);
        for (EventListener<AdResult<AdConfig>> listener : QueryBuilder.Companion.get().conditions) {
            listener.accept(event);
        }
    }

    public AdListenerDispatcher(EventListener delegate) {
        this.delegate = delegate;
    }
}
