/*
 * Abstract base fragment adding lifecycle hooks (attach with a load listener, start, resume,
 * pause, visibility change, destroy) that all do nothing here, so subclasses override only those
 * they need.
 */
package app.ad.view2;

import android.app.Activity;

import sdk.content.core.main.feature.ad.AdModel;
import sdk.content.core.main.ui.base.fragment.OnboardingFragment;

public abstract class VideoViewCallback<DT> extends OnboardingFragment<DT> {

    public void onAttach(Activity act, AdModel.AdLoadListener listener) {

    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onVisibilityChanged(boolean visible) {

    }

    public void onDestroy() {

    }
}
