package app.dialog.fragment

/** The reward pop's video listener (its "double it" click), which PopAnswerTask answers once the video paid. */
typealias AdStatusListener = RewardPopFragment.ConfirmClickListener
