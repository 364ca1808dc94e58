// Stand-in for the Pangrowth DP content SDK's IDPWidget (com.bytedance.sdk.dp): a content widget,
// shown through its fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
