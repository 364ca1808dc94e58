/*
 * Click handler that submits the input held by a HotInputActivity and finishes that activity only
 * when submitInput reports success.
 */
package app.list.ui;

import android.view.View;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.crypto.base64.Base64Decryptor;
import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final HotInputActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HotInputActivity hotInputActivity = this.activity;
        int i = HotInputActivity.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(hotInputActivity, Base64Decryptor.decrypt(new byte[]{}, 68));
        // A false result from submitInput leaves the activity open, so the user can correct the
        // input before trying again.
        if (hotInputActivity.submitInput()) {
            hotInputActivity.finish();
        }
    }

    public CloseClickListener(HotInputActivity activity) {
        this.activity = activity;
    }
}
