// Stand-in for Pangle's TTFeedAd (com.bytedance.sdk.openadsdk): only the video-report handle of a
// custom-rendered feed video, which the app calls.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {

    interface CustomizeVideo {
        void reportVideoAutoStart();

        void reportVideoContinue(long position);

        void reportVideoBreak(long position);

        void reportVideoFinish();

        void reportVideoError(long position, int errorCode, int extraCode);

        void reportVideoStartError(int errorCode, int extraCode);
    }
}
