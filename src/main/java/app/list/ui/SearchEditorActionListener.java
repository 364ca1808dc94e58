/*
 * Editor action listener for a HotInputActivity's input that handles the keyboard's search action
 * like the close button: it submits the input and finishes the activity only if submitInput
 * succeeds.
 */
package app.list.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.strings.lookup.codes.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HotInputActivity activity;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        HotInputActivity hotInputActivity = this.activity;
        int i = HotInputActivity.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(hotInputActivity, StringDecoder.decrypt(new byte[]{}, 218));
        // 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes the action even when
        // submission fails, and false for other actions lets default handling run.
        if (actionId == 3) {
            if (hotInputActivity.submitInput()) {
                hotInputActivity.finish();
            }
            return true;
        }
        return false;
    }

    public SearchEditorActionListener(HotInputActivity activity) {
        this.activity = activity;
    }
}
