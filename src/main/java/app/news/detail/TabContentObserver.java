/*
 * Reacts to a Boolean readiness signal for a news fragment. When the value is true, it hides the
 * loading bar and embeds a news widget from DPSdk into the fragment's container. When it is false,
 * it initializes the SDK through DpSdkHelper with the view model's page URL. The host's position
 * chooses between a single-tab and a multi-tab widget, and both are built from the same
 * createNewsParams result.
 */
package app.news.detail;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;
import com.xandroidmw.zxctsoptic.R;

import java.util.Objects;

import app.storage2.FragmentNavigator;
import app.ads.cpu.DpSdkHelper;
import app.core.ui.feature.binding.LifecycleOwnerHost;
import app.crypto.base64.Base64Decryptor;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import app.strings.lookup.codes.decoder.StringDecoder;

public final class TabContentObserver implements Observer {
    public final NewsFragment host;

    public TabContentObserver(NewsFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsFragment host = this.host;
        Boolean isReady = (Boolean) obj;
        // Both checks throw if the host or the emitted value is null, so a null emission never
        // reaches the branch below.
        Intrinsics.checkNotNullParameter(host, Base64Decryptor.decrypt(new byte[0], 218));
        Intrinsics.checkNotNullExpressionValue(isReady, Base64Decryptor.decrypt(new byte[0], 30));
        if (isReady.booleanValue()) {
            ((LifecycleOwnerHost) host.getBinding()).progressBar.setVisibility(8);
            NewsViewModel newsViewModel = (NewsViewModel) host.getViewModel();
            int i = host.position;
            Objects.requireNonNull(newsViewModel);
            IDPWidget widget;
            // Position 1 gets a single-tab widget; any other value, such as 0 or 2, gets the
            // multi-tab widget.
            if (i == 1) {
                widget = DPSdk.factory().createNewsOneTab(newsViewModel.createNewsParams());
                Intrinsics.checkNotNullExpressionValue(widget, Base64Decryptor.decrypt(new byte[0], 224));
            } else {
                widget = DPSdk.factory().createNewsTabs(newsViewModel.createNewsParams());
                Intrinsics.checkNotNullExpressionValue(widget, StringDecoder.decode(new byte[0], 20));
            }
            Fragment fragment = widget.getFragment();
            Intrinsics.checkNotNullExpressionValue(fragment, Base64Decryptor.decrypt(new byte[0], 190));
            FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
            FragmentManager childFragmentManager = host.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, Base64Decryptor.decrypt(new byte[0], 49));
            // The widget's fragment goes into the o4o container through the child manager, so it
            // is attached under this host fragment.
            fragmentNavigator.showFragment(childFragmentManager, fragment, R.id.o4o, "");
            return;
        }
        DpSdkHelper dpSdkHelper = DpSdkHelper.INSTANCE;
        Context requireContext = host.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, StringDecoder.decode(new byte[0], 137));
        // Only the false branch reaches here, and the progress bar is left as it is.
        dpSdkHelper.init(requireContext, ((NewsViewModel) host.getViewModel()).getPageUrl());
    }
}
