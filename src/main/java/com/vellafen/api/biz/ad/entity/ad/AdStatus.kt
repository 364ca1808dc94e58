package com.vellafen.api.biz.ad.entity.ad

/**
 * The state an ad reports to the code that asked for it.
 *
 * Callers branch on the ordinals: 3 is the ad shown (its show event is reported), 4 a click,
 * 6 the ad closed (the flow behind it goes on, e.g. the reward is given), 7 an error (the
 * error text is shown); 5 ends the dialog like a close.
 */
enum class AdStatus {
    NORMAL,
    LOAD_START,
    LOAD_SUCCESS,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR,
    LOAD_END,
    /** The video played to its end (a rewarded video reports it before REWARD). */
    AD_FINISHED,
}
