// Stand-in for the vimedia ad SDK's ADDefine (com.vimedia.ad.common): the load result kinds.
package com.vimedia.ad.common;

public class ADDefine {
    public enum ADResult {
        SUCCESS,
        FAIL
    }
}
