package app.network.http

// Runs the block, printing instead of rethrowing any failure.
suspend fun launch(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
