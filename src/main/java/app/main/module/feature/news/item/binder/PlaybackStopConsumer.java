/*
 * Callback that ItemClickListener hands to the web page launch. When it receives a Boolean, it
 * logs the value and tells the binder's media listener, if present, that the item stopped. This
 * matches the onPlay sent on click.
 */
package app.main.module.feature.news.item.binder;

import app.crypto.base64.Base64Decryptor;
import app.log.LogHelper;
import app.auth.fragment.ScreenTagProvider;
import app.auth.fragment.model.MediaListener;
import app.auth.result.Consumer;
import com.vellafen.apiimpl.news.data.model.impl.News360Impl;

import kotlin.jvm.internal.Intrinsics;
import app.strings.lookup.codes.decoder.StringDecoder;

public final class PlaybackStopConsumer implements Consumer {
    public final News360Impl.MediaItemBinder itemBinder;

    public PlaybackStopConsumer(News360Impl.MediaItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    @Override
    public final void accept(Object obj) {
        News360Impl.MediaItemBinder itemBinder = this.itemBinder;
        // A non-Boolean argument fails the cast. A null Boolean passes and is logged as the text
        // null.
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNull(itemBinder, Base64Decryptor.decodeBase64(new byte[]{}, 40));
        ScreenTagProvider.INSTANCE.info(StringDecoder.decode(new byte[]{}, 179), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, 245), it), null);
        MediaListener value = itemBinder.getServiceData();
        // onStop fires whatever the Boolean's value is, so the listener is told of a stop on every
        // callback.
        if (value != null) {
            value.onStop(itemBinder.getContext(), itemBinder.getItem());
        }
    }
}
