// Stand-in for the Pangrowth DP content SDK's DPToastType (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp;

public enum DPToastType {
    NONE
}
