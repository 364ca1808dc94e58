// Stand-in for the vimedia ad SDK's NativeData (com.vimedia.ad.nat): the material of a native ad.
// The stand-in's own material is a placeholder: title and text made from the position, and a
// TextView "AD" on a solid background as its media view. Registering click views makes a click
// report to the param (and so to the app's ADManager callback). Once the ad is shown, a close
// control "×" sits in the corner of the container the app registered; a tap on it closes the ad.
package com.vimedia.ad.nat;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vimedia.ad.common.ADParam;

import java.util.List;

public class NativeData {

    /** Download progress: Ooooo00 = percent, Oooooo0 = downloaded, o0OOo000 = installed, o0oo0000 = failed. */
    public interface o0oo0000 {
        void Ooooo00(int percent);

        void Oooooo0();

        void o0OOo000();

        void o0oo0000(int code, String message);
    }

    /** Media state: o0oo0000 = the video started. */
    public interface o0OOo000 {
        void o0oo0000();
    }

    /** Told when the app registers the views of the ad (container, click views, layout params). */
    public interface Oooooo0 {
        void o0oo0000(ViewGroup group, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
    }

    public ADParam mADParam;
    public Object data;
    public String mTitle;
    public String mDesc;
    public String mButtonText;
    public String mIconUrl;
    public String mAdSource;
    public Bitmap mLogoBitmap;
    public Bitmap bigBitmap;
    /** The ad's images; null when it has none (the placeholder has none). */
    public List<String> mImageList;
    public String renderType;
    public View mediaView;
    public o0oo0000 mDownloadListener;
    public o0OOo000 mMediaListener;
    public Oooooo0 mRegisterListener;
    private ViewGroup registeredGroup;
    private View closeControl;

    public NativeData(ADParam param) {
        this.mADParam = param;
        this.mTitle = "AD " + param.getPositionName();
        this.mDesc = "Placeholder ad for " + param.getPositionName();
        this.mButtonText = "AD";
        this.mAdSource = "vimedia";
        this.renderType = "placeholder";
        Context context = currentApplication();
        if (context != null) {
            TextView view = new TextView(context);
            view.setText("AD");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            this.mediaView = view;
        }
    }

    /** Title. */
    public String Oooooo0() {
        return mTitle;
    }

    /** Description. */
    public String Ooooo00() {
        return mDesc;
    }

    /** Button text. */
    public String o0oo0000() {
        return mButtonText;
    }

    /** Media view, or null. */
    public View o0OOo000() {
        return mediaView;
    }

    /** Registers the ad's container and click views. */
    public void Oooo(ViewGroup group, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        registeredGroup = group;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mADParam.onClicked();
                    }
                });
            }
        }
        if (mRegisterListener != null) {
            mRegisterListener.o0oo0000(group, clickViews, layoutParams);
        }
    }

    /** Stand-in plumbing: puts the close control into the registered container once the ad is shown. */
    public void showCloseControl() {
        if (registeredGroup == null || closeControl != null) {
            return;
        }
        TextView close = new TextView(registeredGroup.getContext());
        close.setText("\u00d7");
        close.setTextColor(Color.WHITE);
        close.setContentDescription("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mADParam.onUserClosed();
            }
        });
        closeControl = close;
        if (registeredGroup instanceof FrameLayout) {
            registeredGroup.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        } else {
            registeredGroup.addView(close);
        }
    }

    /** The close control once the ad is shown, or null. */
    public View getCloseControl() {
        return closeControl;
    }

    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
