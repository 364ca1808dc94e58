// Stand-in for the Pangrowth DP content SDK's DPSdk (com.bytedance.sdk.dp). init answers at once on
// the main looper: started. Its widgets are a plain fragment with a short list of placeholder news
// items (DPNewsListFragment).
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public class DPSdk {
    private static volatile boolean started;

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return widget(params);
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return widget(params);
        }
    };

    public static void init(Context context, String configName, final DPSdkConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                started = true;
                if (config != null && config.initListener != null) {
                    config.initListener.onInitComplete(true);
                }
            }
        });
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    private static IDPWidget widget(final DPWidgetNewsParams params) {
        final DPNewsListFragment fragment = new DPNewsListFragment();
        fragment.params = params;
        return new IDPWidget() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }
        };
    }
}
