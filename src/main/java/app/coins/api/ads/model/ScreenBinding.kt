package app.coins.api.ads.model

/** The answer to a withdrawal (coins/Deduct), under the name the withdraw page's observers use. */
typealias ScreenBinding = app.ads.model.WithdrawResponse
