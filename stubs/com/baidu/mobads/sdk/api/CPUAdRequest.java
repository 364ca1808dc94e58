// Stand-in for Baidu Mobads' CPUAdRequest (com.baidu.mobads.sdk.api): the parameters of a content
// feed request.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class CPUAdRequest {
    final int downloadAppConfirmPolicy;
    final String customUserId;
    final CpuLpFontSize lpFontSize;
    final int listScene;
    final String keyWords;
    final Map<String, String> extras;

    CPUAdRequest(Builder builder) {
        this.downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
        this.customUserId = builder.customUserId;
        this.lpFontSize = builder.lpFontSize;
        this.listScene = builder.listScene;
        this.keyWords = builder.keyWords;
        this.extras = new HashMap<>(builder.extras);
    }

    public static class Builder {
        int downloadAppConfirmPolicy;
        String customUserId;
        CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        int listScene;
        String keyWords;
        final Map<String, String> extras = new HashMap<>();

        public Builder setDownloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String id) {
            this.customUserId = id;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            this.lpFontSize = size;
            return this;
        }

        public Builder setListScene(int scene) {
            this.listScene = scene;
            return this;
        }

        public Builder setKeyWords(String words) {
            this.keyWords = words;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
