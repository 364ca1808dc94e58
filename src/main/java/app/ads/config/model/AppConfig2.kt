package app.ads.config.model

/** The "b" part of the remote config ([app.config.AppConfig.listConfig]), filled by Gson. */
class AppConfig2
