package app.sdk.config

interface Provider {

    companion object Instances {
        val DEFAULT_PROVIDER: Provider = DefaultProvider()

        class DefaultProvider : Provider
    }
}
