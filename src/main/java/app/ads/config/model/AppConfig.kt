package app.ads.config.model

/** The "a" part of the remote config ([app.config.AppConfig.configStore]), filled by Gson. */
class AppConfig {

    /** Whether the lottery and the phrase game have their tabs (Gson reads it under this field's name). */
    private var lottery: Boolean? = null

    fun hasLottery(): Boolean = lottery == true

    /** With it, a due report retry (TaEvent) runs at once, else 15 s later. */
    var hasP1Value: Boolean = false
}
