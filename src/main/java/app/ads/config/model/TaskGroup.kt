package app.ads.config.model

/** The "d" part of the remote config ([app.config.AppConfig.dataConfig]), filled by Gson. */
class TaskGroup
