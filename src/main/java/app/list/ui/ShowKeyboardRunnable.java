/*
 * Runnable that opens the soft keyboard for a HotInputActivity's input field. It makes the field
 * focusable and focused, then asks the InputMethodManager from AppHolder's application both to
 * show input and to force-toggle it. A null system service ends in a NullPointerException.
 */
package app.list.ui;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.binding.player.HotInputBinding;
import app.strings.lookup.codes.decoder.StringDecoder;
import app.crypto.base64.Base64Decryptor;
import app.storage2.AppHolder;
import app.storage2.KeyboardToggleReceiver;
import kotlin.jvm.internal.Intrinsics;

public final class ShowKeyboardRunnable implements Runnable {
    public final HotInputActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        HotInputActivity hotInputActivity = this.activity;
        int i = HotInputActivity.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(hotInputActivity, StringDecoder.decrypt(new byte[]{}, 77));
        final View view = ((HotInputBinding) hotInputActivity.getBinding()).inputEditText;
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decrypt(new byte[]{}, 70));
        Intrinsics.checkNotNullParameter(view, Base64Decryptor.decrypt(new byte[]{}, 245));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decrypt(new byte[]{}, 2));
        // The result is cast to InputMethodManager, so the requested service name must resolve to
        // the input method service.
        Object systemService = AppHolder.INSTANCE.getApplication().getSystemService(StringDecoder.decrypt(new byte[]{}, 95));
        if (systemService != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            // Focus is set up first because showSoftInput acts on the view that currently has
            // input focus; without it the request can be ignored.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            // Handler() binds to the calling thread's Looper, so run must execute on a thread that
            // has one, such as the main thread.
            final Handler handler = new Handler();
            inputMethodManager.showSoftInput(view, 0, new KeyboardToggleReceiver(handler));
            // 2 is SHOW_FORCED and 1 is HIDE_IMPLICIT_ONLY, which forces the keyboard open as a
            // second request after showSoftInput.
            inputMethodManager.toggleSoftInput(2, 1);
            return;
        }
        throw new NullPointerException(Base64Decryptor.decrypt(new byte[]{}, 38));
    }

    public ShowKeyboardRunnable(HotInputActivity activity) {
        this.activity = activity;
    }
}
