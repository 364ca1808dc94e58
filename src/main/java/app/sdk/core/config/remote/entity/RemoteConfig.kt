package app.sdk.core.config.remote.entity

/** The remote config's data, as app.config.AppConfig holds it. */
typealias RemoteConfig = app.config.AppConfig
