package app.chat.home

/** The prize dialog's button handler. */
typealias RedPackDialogCallback = AwardAdLambda
