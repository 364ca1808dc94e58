package app.net.monitor

/** A module of the scenes setup that schedules its own work when registered (TaEvent). */
abstract class ReceiverModule {
    abstract fun register()
}
