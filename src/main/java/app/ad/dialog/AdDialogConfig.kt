package app.ad.dialog

/** The ad dialog's parameters, under the name the chat pages import. */
typealias AdDialogConfig = app.ad.dialog3.AdDialogFragment.AdParams
