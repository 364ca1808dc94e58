package core.routing.intent.handler

import android.content.Context
import android.content.Intent
import app.registry.IntentHandler
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the route an intent's data names (a deep link), through ARouter. Returns 1 when handled, 0 if not. */
class AppIntentHandler : IntentHandler {

    override fun canHandle(context: Context?, intent: Intent?): Int = if (intent?.data != null) 1 else 0

    override fun handle(context: Context?, intent: Intent?): Int {
        if (canHandle(context, intent) == 0) return 0
        ARouter.getInstance().build(intent!!.data).navigation(context)
        return 1
    }
}
