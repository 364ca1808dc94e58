package app.news.baidu

/** The news config source TtConfigLambda fetches through: the cache folder that holds the config service. */
typealias NewsConfigImpl = NewsCacheDir
