// Stand-in for the vimedia adapter of Pangle ("headline"), com.libAD.adapter.HeadlineAdapter: only
// its log tag is used.
package com.libAD.adapter;

public class HeadlineAdapter {
    public static final String TAG = "ad-headline";
}
