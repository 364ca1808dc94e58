package app.ads.config.model

/** The "a" part of the remote config ([app.config.AppConfig.configStore]), filled by Gson. */
class AppConfig
