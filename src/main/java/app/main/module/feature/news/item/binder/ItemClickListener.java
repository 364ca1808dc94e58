package app.main.module.feature.news.item.binder;

import android.content.Context;
import android.view.View;

import app.crypto.base64.Base64Decryptor;
import app.auth.fragment.model.MediaItem;
import app.auth.fragment.model.MediaListener;

import kotlin.jvm.internal.Intrinsics;
import app.webpage.WebPageActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final News360Repository.ItemBinder itemBinder;

    public ItemClickListener(News360Repository.ItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    @Override
    public final void onClick(View view) {
        News360Repository.ItemBinder itemBinder = this.itemBinder;
        Intrinsics.checkNotNull(itemBinder, Base64Decryptor.decodeBase64(new byte[]{}, 230));
        WebPageActivity.Companion companion = WebPageActivity.INSTANCE;
        Context context = itemBinder.context;
        MediaItem mediaItem = itemBinder.item;
        String str = mediaItem.description;
        if (str == null) {
            str = "";
        }
        String str2 = mediaItem.url;
        companion.startActivity(context, str, str2 != null ? str2 : "", 1, new PlaybackStopConsumer(itemBinder));
        MediaListener value = (MediaListener) itemBinder.serviceLazy.getValue();
        if (value != null) {
            value.onPlay(itemBinder.context, itemBinder.item);
        }
    }
}
