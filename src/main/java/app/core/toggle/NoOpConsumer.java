package app.core.toggle;

import app.auth.result.Consumer;

import lib.result.value.ResultValue;

public final class NoOpConsumer implements Consumer {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object value) {
        // only casts the value, nothing else is done with it
        ResultValue result = (ResultValue) value;
    }
}
