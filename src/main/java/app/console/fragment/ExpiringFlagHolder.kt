package app.console.fragment

import app.data.store.local.cache.expiring.ExpiringValue
import java.util.concurrent.TimeUnit

object ExpiringFlagHolder {
    val flag = ExpiringValue<Boolean>(TimeUnit.HOURS.toMillis(3))
}
