/*
 * Turns a settings result into the child fragment that a tab host shows. On success, the
 * AppSettings label decides between a NewsFragment and, depending on the host position, a
 * single-tab or multi-tab fragment, and each one gets the host's position and label. A failed
 * result or null data yields no fragment, which leaves the progress bar visible. A chosen fragment
 * replaces the host's pending fragment, hides the bar and is shown in the o4o container.
 */
package app.news.host;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xandroidmw.zxctsoptic.R;

import app.auth.fragment.ScreenTagProvider;
import app.auth.fragment.model.AppSettings;
import app.log.LogHelper;
import app.storage2.FragmentNavigator;
import app.auth.result.ApiResult;
import app.binding.player.LoadingBarBinding;
import app.news.detail.NewsFragment;
import app.news.hot.tabs.NewsMultiFragment;
import app.core.ui.feature.news.tabs.single.SingleCoroutines;
import app.crypto.base64.Base64Decryptor;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import app.strings.lookup.codes.decoder.StringDecoder;

public final class TabStateObserver implements Observer {
    public final OverlayFragment host;

    public TabStateObserver(OverlayFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment;
        OverlayFragment host = this.host;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(host, Base64Decryptor.decrypt(new byte[0], 164));
        Intrinsics.checkNotNullExpressionValue(apiResult, StringDecoder.decode(new byte[0], 55));
        if (apiResult.isSuccess()) {
            AppSettings data = (AppSettings) apiResult.getData();
            // Success with null data is logged and then handled like a failure.
            if (data == null) {
                LogHelper.info(ScreenTagProvider.INSTANCE, Base64Decryptor.decrypt(new byte[0], 95), StringDecoder.decode(new byte[0], 169));
                fragment = null;
            } else if (Intrinsics.areEqual(data.label, StringDecoder.decode(new byte[0], 217))) {
                int position = host.position;
                String label = host.label;
                Intrinsics.checkNotNullParameter(label, Base64Decryptor.decrypt(new byte[0], 28));
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode(new byte[0], 222), position);
                bundle.putString(Base64Decryptor.decrypt(new byte[0], 17), label);
                fragment = new NewsFragment();
                fragment.setArguments(bundle);
            } else {
                int i = host.position;
                // For example, with a non-matching label, position 1 yields the SingleCoroutines
                // instance and position 2 yields NewsMultiFragment with 2 in its bundle.
                if (i == 1) {
                    fragment = SingleCoroutines.companion.newInstance(host.label, null);
                } else {
                    String label = host.label;
                    Intrinsics.checkNotNullParameter(label, Base64Decryptor.decrypt(new byte[0], 188));
                    Bundle bundle = new Bundle();
                    bundle.putInt(Base64Decryptor.decrypt(new byte[0], 220), i);
                    bundle.putString(StringDecoder.decode(new byte[0], 99), label);
                    fragment = new NewsMultiFragment();
                    fragment.setArguments(bundle);
                }
            }
        } else {
            fragment = null;
        }
        if (fragment != null) {
            // removePendingFragment runs before pendingFragment is overwritten, so it still sees
            // the previous fragment.
            host.removePendingFragment();
            host.pendingFragment = fragment;
            ((LoadingBarBinding) host.getBinding()).progressBar.setVisibility(8);
            FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
            FragmentManager childFragmentManager = host.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decode(new byte[0], 94));
            fragmentNavigator.showFragment(childFragmentManager, fragment, R.id.o4o, "");
            return;
        }
        ((LoadingBarBinding) host.getBinding()).progressBar.setVisibility(0);
    }
}
