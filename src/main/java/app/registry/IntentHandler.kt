package app.registry

import android.content.Context
import android.content.Intent

interface IntentHandler {
    fun canHandle(context: Context?, intent: Intent?): Int

    /**
     * handle
     *
     * @param context  上下文
     * @param intent Intent
     * @return 返回状态
     */
    fun handle(context: Context?, intent: Intent?): Int
}
