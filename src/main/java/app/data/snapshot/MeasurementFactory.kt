package app.data.snapshot

/** The popularity of the day: whether today's was collected ([unclaimed]), the count, when, and the rate. */
fun Measurement(unclaimed: Boolean, count: Int, timestamp: Long, rate: Number): Measurement =
    Measurement(enabled = unclaimed, count = count, timestamp = timestamp, ratio = rate.toDouble())
