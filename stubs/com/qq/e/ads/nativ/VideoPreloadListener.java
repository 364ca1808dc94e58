// Stand-in for Tencent GDT's VideoPreloadListener (com.qq.e.ads.nativ).
package com.qq.e.ads.nativ;

public interface VideoPreloadListener {
    void onVideoCached();

    void onVideoCacheFailed(int errorCode, String message);
}
