/*
 * Holds reward video ads in a SparseArray keyed by int, empty when constructed.
 */
package app.ad.nativegdt;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RewardVideoAd;

public class RewardVideoAdHolder {
    public SparseArray<RewardVideoAd> rewardVideoAds;

    public RewardVideoAdHolder() {
        rewardVideoAds = new SparseArray<>();
    }
}
