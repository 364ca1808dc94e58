package app.rpg.repository

import app.cache.livedata.DeviceParams
import app.cache.model.AdRequest
import app.cache.model.Prize
import app.redpack.api.ApiHolder
import app.redpack.api.RedPackService
import com.mc.cpyr.rgp.model.data.QuickAwardResponseWrap

/*
 * RpgRepository names some members of the red-packet API classes by other names than they declare;
 * these map them.
 */

/** The red-packet API client. */
fun ApiHolder.getService(): RedPackService = service

/** A request as the red-packet API takes it: its fields, signed, as base64url JSON. */
fun AdRequest.toJson(): String = DeviceParams.buildSignature(DeviceParams.toPairs(this))

/** The award for an ad (quick_award_common). */
suspend fun RedPackService.googleAdsAward(value: String): QuickAwardResponseWrap = quickAward(value)

/** The user's red tickets after an award. */
fun Prize.getRedTicket(): Int = redTicket
