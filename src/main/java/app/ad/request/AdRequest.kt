/*
 * Pairs ad info with an optional callback that may be null.
 */
package app.ad.request

import app.ad.callback.AdCallbacks
import app.ui.base.AdInfo

class AdRequest(val adInfo: AdInfo, val callback: AdCallbacks.Callback?)
