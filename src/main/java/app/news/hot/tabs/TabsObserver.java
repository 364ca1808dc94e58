/*
 * Applies each ApiResult that carries a tab list to a NewsMultiFragment. The loading view is
 * hidden first. A non-empty success attaches the pager adapter if needed and hands it the list,
 * then gives each TabLayout tab a custom AdaptiveTextView titled with the matching TokenPair's
 * access token. An empty success or a failure keeps any tabs already shown and reveals the empty
 * layout only when the adapter holds none. A failure also shows a short Toast.
 */
package app.news.hot.tabs;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.xandroidmw.zxctsoptic.R;

import java.util.List;

import app.auth.fragment.model.TokenPair;
import app.auth.result.ApiResult;
import app.binding.player.NewsMultiBinding;
import app.strings.lookup.codes.decoder.StringDecoder;
import app.crypto.base64.Base64Decryptor;
import app.news.view.AdaptiveTextView;
import app.observe.ListObserver;
import kotlin.jvm.internal.Intrinsics;
import app.view.text.TextSizeHelper;

public final class TabsObserver implements ListObserver {
    public final NewsMultiFragment fragment;

    @Override // app.observe.ListObserver
    public final void onChanged(Object data) {
        ApiResult it = (ApiResult) data;
        NewsMultiFragment newsMultiFragment = this.fragment;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Intrinsics.checkNotNullParameter(newsMultiFragment, Base64Decryptor.decrypt(new byte[]{}, 181));
        Intrinsics.checkNotNullExpressionValue(it, StringDecoder.decrypt(new byte[]{}, 102));
        ((NewsMultiBinding) newsMultiFragment.getBinding()).loadingView.setVisibility(8);
        // Visibility 8 is GONE, so the loading view disappears whatever the outcome.
        if (it.isSuccess()) {
            List list = (List) it.getData();
            if (!(list == null || list.isEmpty())) {
                // The pager adapter is attached once, on the first non-empty result, and reused
                // after that.
                if (((NewsMultiBinding) newsMultiFragment.getBinding()).viewPager.getAdapter() == null) {
                    ((NewsMultiBinding) newsMultiFragment.getBinding()).viewPager.setAdapter(newsMultiFragment.getPagerAdapter());
                }
                NewsMultiFragment.TabPagerAdapter pagerAdapter = newsMultiFragment.getPagerAdapter();
                // The list is stored before notifyTabsChanged so that the notification sees the
                // new tabs. The tab count is read only afterwards.
                pagerAdapter.tabs = list;
                pagerAdapter.notifyTabsChanged();
                int tabCount = ((NewsMultiBinding) newsMultiFragment.getBinding()).tabLayout.getTabCount();
                // The loop walks indexes 0 to tabCount - 1 and returns after the last one. With 3
                // tabs it visits 0, 1 and 2, then stops when i2 reaches 3. A count of 0 returns at
                // once.
                if (tabCount > 0) {
                    int i = 0;
                    while (true) {
                        int i2 = i + 1;
                        TabLayout.Tab tabAt = ((NewsMultiBinding) newsMultiFragment.getBinding()).tabLayout.getTabAt(i);
                        if (tabAt != null) {
                            List<TokenPair> tabs = newsMultiFragment.getPagerAdapter().tabs;
                            // tabs.get(i) expects the TabLayout to hold no more tabs than the list
                            // has entries. A null list or a null entry leaves that tab untouched.
                            TokenPair pair = tabs == null ? null : tabs.get(i);
                            if (pair != null) {
                                tabAt.setText(pair.getAccessToken());
                                Context requireContext = newsMultiFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, Base64Decryptor.decrypt(new byte[]{}, 60));
                                Intrinsics.checkNotNullParameter(requireContext, Base64Decryptor.decrypt(new byte[]{}, 62));
                                Intrinsics.checkNotNullParameter(pair, Base64Decryptor.decrypt(new byte[]{}, 204));
                                AdaptiveTextView adaptiveTextView = new AdaptiveTextView(requireContext);
                                adaptiveTextView.setText(pair.getAccessToken());
                                // 18sp tab title (unit 1 = sp)
                                TextSizeHelper textSizeHelper = adaptiveTextView.textSizeHelper;
                                // The helper's size and unit fields are written directly and then
                                // applied, scaled by scale. With scale 1.0 the title is 18sp; with
                                // scale 1.2 it is 21.6sp.
                                textSizeHelper.textSize = 18.0f;
                                textSizeHelper.unit = 1;
                                textSizeHelper.textView.setTextSize(1, textSizeHelper.scale * 18.0f);
                                // The color resource is loaded as a color state list, so the title
                                // color can change with tab state such as selection.
                                adaptiveTextView.setTextColor(ContextCompat.getColorStateList(requireContext, R.color.r7t));
                                // The custom view replaces the default tab label that was set just
                                // above.
                                tabAt.setCustomView(adaptiveTextView);
                            }
                        }
                        if (i2 >= tabCount) {
                            return;
                        }
                        i = i2;
                    }
                } else {
                    return;
                }
            } else {
                // On an empty success, tabs already shown stay; the empty layout (visibility 0 is
                // VISIBLE) appears only if the adapter has no tabs yet.
                List<TokenPair> tabs2 = newsMultiFragment.getPagerAdapter().tabs;
                if (tabs2 == null || tabs2.isEmpty()) {
                    ((NewsMultiBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
                    return;
                }
                return;
            }
        } else {
            List<TokenPair> tabs3 = newsMultiFragment.getPagerAdapter().tabs;
            if (tabs3 == null || tabs3.isEmpty()) {
                ((NewsMultiBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
            // The Toast (0 is LENGTH_SHORT) appears on every failure, even when earlier tabs
            // remain on screen.
            Toast.makeText(newsMultiFragment.requireContext(), StringDecoder.decrypt(new byte[]{}, 88), 0).show();
        }
    }

    public TabsObserver(NewsMultiFragment fragment) {
        this.fragment = fragment;
    }
}
