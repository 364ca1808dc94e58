package app.kots

/** An activity whose "kots" (its own pop-ups over the page) an ad click turns off. */
interface KotsHost {
    fun setKotsEnabled(enabled: Boolean)
}
