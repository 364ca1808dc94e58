package app.ads.config.model

/** The "b" part of the remote config ([app.config.AppConfig.listConfig]), filled by Gson. */
class AppConfig2 {
    /** Seconds after install before popup scenes may show (CountLimitRecorder); none: its default. */
    var maxAge: Long? = null

    /** Seconds the sync switch stays on after the first start (IntervalObserver); empty: 24 h. */
    var registrationId: String = ""

    /** Seconds between the retries of the failed reports (TaEvent); none or not a number: 10 min. */
    var token: String? = null
}
