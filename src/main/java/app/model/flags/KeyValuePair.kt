package app.model.flags

import app.strings.lookup.codes.decoder.StringDecoder

class KeyValuePair(var first: String, var second: String) {

    companion object {

        val primaryLabel: String = StringDecoder.decode(byteArrayOf(), 129)

        val tertiaryLabel: String = StringDecoder.decode(byteArrayOf(), 94)

        val secondaryLabel: String = StringDecoder.decode(byteArrayOf(), 54)

        /** A milestone reached, its reward to claim (CountViewModel.createKey). */
        val fromPrefix: String
            get() = secondaryLabel

        /** A milestone whose reward was claimed (RewardObserver). */
        val REWARDED: String
            get() = primaryLabel
    }
}
