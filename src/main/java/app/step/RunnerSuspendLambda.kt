package app.step

import app.step.core.StepRunnable
import kotlinx.coroutines.CoroutineScope

// 将步骤包装为协程代码块
fun runner(block: StepRunnable): suspend CoroutineScope.() -> Unit = {
    block.run()
}
