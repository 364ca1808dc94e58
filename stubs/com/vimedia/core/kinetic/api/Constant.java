// Stand-in for the vimedia core SDK's Constant (com.vimedia.core.kinetic.api): config kinds and
// config load results.
package com.vimedia.core.kinetic.api;

public class Constant {
    public enum CFGTYPE {
        CTYPE_GAME,
        CTYPE_MM,
        CTYPE_XYX,
        CTYPE_AD
    }

    public enum CFGCODE {
        SUCCESS,
        FAIL_TASKING,
        FAIL_EXPIRES,
        FAIL_NET,
        FAIL_CONNECT_ERROR,
        FAIL_CONFIG_ERROR,
        FAIL_APIGET,
        FAIL_DEBUG,
        FAIL_ADFLAG
    }
}
