/*
 * Suspends while the given SuspendTask runs once, returning when its run call returns.
 */
package com.tz.gg.zz.popup.ui

import app.work.runtime.core.base.task.SuspendTask

suspend fun onFirstVisibleRunner(block: SuspendTask) {
    block.run() // 执行传入的任务
}
