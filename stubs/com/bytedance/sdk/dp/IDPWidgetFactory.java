// Stand-in for the Pangrowth DP content SDK's IDPWidgetFactory (com.bytedance.sdk.dp), returned by
// DPSdk.factory(): the news widgets the app creates.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);
}
