package app.ad.lifecycle

class BatteryCheckAction() {
    /**
     * 执行操作
     */
    suspend fun perform() {
        BatteryMonitor.instance.addListener(BatteryMonitor.listener)
    }
}
