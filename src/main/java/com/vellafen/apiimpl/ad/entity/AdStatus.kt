package com.vellafen.apiimpl.ad.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiAdStatus

/**
 * The state of one ad load and show inside the ad engine (load tasks, the load queue, the cache).
 *
 * The engine branches on the ordinals: 3 is a finished load that found an ad, 4 the end of a load,
 * 5 the ad shown, 8 the ad closed.
 */
enum class AdStatus {
    NORMAL,
    LOAD_START,
    LOAD_FAILED,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    SHOW_FAILED,
    CLICK,
    CLOSE,
    REWARD,
    ERROR;

    /** The state as the page that asked for the ad sees it; null for states the page is not told. */
    fun toApiStatus(): ApiAdStatus? = when (this) {
        NORMAL -> ApiAdStatus.NORMAL
        LOAD_START -> ApiAdStatus.LOAD_START
        LOAD_SUCCESS -> ApiAdStatus.LOAD_SUCCESS
        LOAD_END -> ApiAdStatus.LOAD_END
        SHOW_SUCCESS -> ApiAdStatus.SHOW_SUCCESS
        CLICK -> ApiAdStatus.CLICK
        REWARD -> ApiAdStatus.REWARD
        CLOSE -> ApiAdStatus.CLOSE
        SHOW_FAILED, ERROR -> ApiAdStatus.ERROR
        LOAD_FAILED -> null
    }
}
