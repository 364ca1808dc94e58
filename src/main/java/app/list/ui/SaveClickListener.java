/*
 * Click handler that stores the text typed in a HotInputActivity as the hot widget's title, asks
 * HotWidgetUpdater to update, and then finishes the activity.
 */
package app.list.ui;

import android.view.View;

import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider;
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.binding.player.HotInputBinding;
import app.strings.lookup.codes.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.widget.hot.HotWidgetUpdater;

public final class SaveClickListener implements View.OnClickListener {
    public final HotInputActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HotInputActivity hotInputActivity = this.activity;
        int i = HotInputActivity.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(hotInputActivity, StringDecoder.decrypt(new byte[]{}, 200));
        // The text is stored as typed, so an empty field saves an empty title. Unlike the close
        // and search handlers, this one makes no submitInput check and always finishes.
        String obj = ((HotInputBinding) hotInputActivity.getBinding()).inputEditText.getText().toString();
        HotWidgetProvider.Companion.setTitle(obj);
        HotWidgetUpdater.INSTANCE.update();
        hotInputActivity.finish();
    }

    public SaveClickListener(HotInputActivity activity) {
        this.activity = activity;
    }
}
