package app.ad.lifecycle

object AppLifecycleTrackerFactory : () -> AppLifecycleTracker {
    override fun invoke(): AppLifecycleTracker {
        return AppLifecycleTracker()
    }
}
