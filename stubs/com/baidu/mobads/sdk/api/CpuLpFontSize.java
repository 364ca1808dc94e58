// Stand-in for Baidu Mobads' CpuLpFontSize (com.baidu.mobads.sdk.api): landing-page font size.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR,
    LARGE,
    EXTRA_LARGE
}
