/*
 * Handles a click on a news item by opening WebPageActivity with the item's description and URL.
 * It then tells the binder's media listener, if there is one, that the item is playing. A
 * PlaybackStopConsumer wrapping the same binder is passed to the activity start as its callback.
 */
package app.main.module.feature.news.item.binder;

import android.content.Context;
import android.view.View;

import app.crypto.base64.Base64Decryptor;
import app.auth.fragment.model.MediaItem;
import app.auth.fragment.model.MediaListener;

import kotlin.jvm.internal.Intrinsics;
import app.webpage.WebPageActivity;
import com.vellafen.apiimpl.news.data.model.impl.News360Impl;

public final class ItemClickListener implements View.OnClickListener {
    public final News360Impl.MediaItemBinder itemBinder;

    public ItemClickListener(News360Impl.MediaItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    @Override
    public final void onClick(View view) {
        News360Impl.MediaItemBinder itemBinder = this.itemBinder;
        Intrinsics.checkNotNull(itemBinder, Base64Decryptor.decodeBase64(new byte[]{}, 230));
        WebPageActivity.Companion companion = WebPageActivity.Companion;
        Context context = itemBinder.getContext();
        MediaItem mediaItem = itemBinder.getItem();
        String str = mediaItem.getDescription();
        if (str == null) {
            // A null description or URL is replaced with an empty string, so startActivity never
            // gets null for either.
            str = "";
        }
        String str2 = mediaItem.getUrl();
        // The constant 1 goes through to startActivity unchanged, next to the stop callback built
        // from this binder.
        companion.startActivity(context, str, str2 != null ? str2 : "", 1, new PlaybackStopConsumer(itemBinder));
        // onPlay is sent after the launch request. With no media listener, the click only opens
        // the page.
        MediaListener value = itemBinder.getServiceData();
        if (value != null) {
            value.onPlay(itemBinder.getContext(), itemBinder.getItem());
        }
    }
}
