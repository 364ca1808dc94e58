/*
 * Shows a bottom-gravity toast built from a custom layout and keeps it on screen by re-showing it.
 * Each show posts a delayed message to a main-looper handler, and handleMessage answers that
 * message by calling show again. dismiss removes the pending message before cancelling, which
 * breaks that loop. On some device/API combinations reported by RomUtils, show does nothing.
 */
package app.toast;

import app.toast.api.Toaster;
import app.util.RomUtils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.xandroidmw.zxctsoptic.R;

public class ToastHelper implements Toaster, Handler.Callback {


    public final Context context;

    public final Handler handler;

    public Toast toast;

    public ToastHelper(Context context) {
        this.context = context;
        // Uses the main looper so re-shows run on the UI thread whichever thread made the first
        // call. The handler holds this object as its callback.
        handler = new Handler(Looper.getMainLooper(), this);
    }


    @Override
    public void dismiss() {
        // Removes the pending message first so a queued re-show cannot bring the toast back after
        // it is cancelled.
        handler.removeMessages(app.toast.ToastHelper.MESSAGE);
        if (toast != null) {
            try {
                toast.cancel();
            } catch (Throwable t) {
                // ignore
            }
            toast = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == app.toast.ToastHelper.MESSAGE) {
            show();
        }
        return true;
    }

    @Override
    public void show() {
        // If isHuawei() is true on API 27, showing is allowed only when Build.MODEL equals that
        // exact string. Otherwise it is allowed unless isXiaomi() is true on API 27 or 28. For
        // example, a Xiaomi device on API 28 gets false and returns early without scheduling a
        // re-show.
        boolean enable = (RomUtils.isHuawei() && Build.VERSION.SDK_INT == 27) ? "JSN-AL00".equals(Build.MODEL) : !RomUtils.isXiaomi() || (Build.VERSION.SDK_INT != 28 && Build.VERSION.SDK_INT != 27);
        if (!enable) {
            return;
        }

        handler.removeMessages(MESSAGE);
        if (toast != null) {
            // Cancels the previous toast so only one is visible when the loop replaces it.
            toast.cancel();
        }

        if (context == null) {
            return;
        }


        toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.lgg, null);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        try {
            toast.show();
        } catch (Throwable t) {
            // ignore
        }
        // Schedules the next show, which handleMessage turns into another call to this method. The
        // loop repeats every DURATION ms until dismiss.
        handler.sendEmptyMessageDelayed(MESSAGE, DURATION);
    }

    private static final int MESSAGE = 1;

    /**
     * Re-show interval in milliseconds between successive toasts.
     */
    private static final long DURATION = 2800;
}
