package app.sdk.callback

interface Runnable2 {
    fun run()
}
