package app.sdk.config

import java.util.concurrent.Callable
import app.log.ErrorTracker

object InstanceCallable : Callable<ErrorTracker.Logger> {
    override fun call(): ErrorTracker.Logger = ErrorTracker.create()
}
