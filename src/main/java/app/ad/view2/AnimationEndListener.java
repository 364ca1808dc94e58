/*
 * Passes the held view to DrawAdView.onAlphaAnimationEnd once an animation ends; start and repeat
 * do nothing.
 */
package app.ad.view2;

import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {

    public final DrawAdView holder;

    public AnimationEndListener(DrawAdView holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        DrawAdView.onAlphaAnimationEnd(holder);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
