/*
 * A Runnable that calls its consumer with Boolean.TRUE, throwing first if the consumer is null;
 * with a ClickDispatcher as consumer, running it reports that dispatcher's status.
 */
package ad.callback.timeout;

import app.auth.result.Consumer;

import app.crypto.base64.Base64Decryptor;

import kotlin.jvm.internal.Intrinsics;

public final class ClickTask implements Runnable {
    public final Consumer callback;

    public ClickTask(Consumer consumer) {
        this.callback = consumer;
    }

    @Override public final void run() {
        Consumer consumer = this.callback;
        Intrinsics.checkNotNull(consumer, Base64Decryptor.decodeBase64(new byte[]{}, 168));
        consumer.accept(Boolean.TRUE);
    }
}
