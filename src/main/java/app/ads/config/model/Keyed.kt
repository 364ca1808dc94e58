package app.ads.config.model

/**
 * Names a config field by a short key; [AnnotatedFieldNamer] asks the key tables for the JSON name
 * that the key stands for, and Gson reads the field under that name.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Keyed(val value: String)
