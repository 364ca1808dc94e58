// Stand-in for the vigame SDK's WbTallaRa (com.libVigame.draw): a web activity page that asks the
// app for ads. Here there is no web page: opening it adds a placeholder view "AD" to the activity,
// and tapping it tells the app's callback that the page closed.
package com.libVigame.draw;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class WbTallaRa {

    /**
     * The app's side of the page: Oooo = is an ad position known, Ooooo00 = page event,
     * Oooooo0 = page closed, o0oo0000 = show an ad, o0OOo000 = place an ad view,
     * oOoOo00 = remove the ad view.
     */
    public interface o0oo0000 {
        boolean Oooo(String position);

        void Ooooo00(String action, Map<String, String> params);

        void Oooooo0();

        void o0oo0000(String position);

        void o0OOo000(String url, int x, int y, int w, int h);

        void oOoOo00(String url);
    }

    private final Activity activity;
    private String lastResult = "";

    public WbTallaRa(Activity activity) {
        this.activity = activity;
    }

    public void openTallaRa(Activity host, boolean landscape, final o0oo0000 callback) {
        TextView page = new TextView(host);
        page.setText("AD");
        page.setGravity(Gravity.CENTER);
        page.setTextColor(Color.WHITE);
        page.setBackgroundColor(Color.DKGRAY);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parent = (ViewGroup) v.getParent();
                if (parent != null) {
                    parent.removeView(v);
                }
                if (callback != null) {
                    callback.Oooooo0();
                }
            }
        });
        ViewGroup content = host.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The app's answer to o0oo0000: the ad type, 0 or 1 for the outcome, and the position. */
    public void returnAdResult(String type, int result, String position) {
        lastResult = type + ":" + result + ":" + position;
    }
}
