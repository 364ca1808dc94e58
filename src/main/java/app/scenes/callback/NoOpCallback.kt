/*
 * Supplies a Runnable2 whose run does nothing, for callers requiring a callback.
 */
package app.scenes.callback

import app.sdk.callback.Runnable2

class NoOpCallback : Runnable2 {
    override fun run() {
        // 空实现
    }
}
