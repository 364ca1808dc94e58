/*
 * A startup step that prepares the SDK through SdkPrepareHelper. It logs the source name and
 * installs a callback that decrements the shared pending counter and runs onDone. It then asks
 * completeInit whether the SDK is ready. If it is not, the step observes ad roots and auto-config
 * data for the activity's lifecycle, launches initSdkLambda, and runs
 * AppInitializer.runPendingInit.
 */
package app.startup2

import ad.manager.core.QueryBuilder
import app.auth.result.Consumer
import app.permission.ui.initSdkLambda
import app.permission.ui.SdkAuthObserver
import app.permission.ui.SdkLoginObserver
import app.permission.ui.SdkPrepareHelper
import app.permission.ui.PermissionRequester
import app.debug.AppInitializer
import app.cache.source.AppConfigManager
import app.ui.kit.core.page.task.Step
import app.crypto.base64.Base64Decryptor
import com.vellafen.openlib.ui.SimpleStartupActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import oO0O0O0.oo00OOOO.o000OOO
import java.util.concurrent.atomic.AtomicInteger

class StartupCheckTask(
    private val owner: SimpleStartupActivity.StartupHook,
    private val pending: AtomicInteger,
    private val onDone: Runnable
) : Step() {

    override fun execute() {

        PermissionRequester.createHelper().info(
            o000OOO.oOooo0O(
                ByteArray(0),
                130
            ) + owner.source.getName() +
                    Base64Decryptor.decodeBase64(
                        ByteArray(0),
                        62
                    )
        )

        val sdkHelper = SdkPrepareHelper.instance
        val activity = owner.activity

        // Each accept lowers pending by one before it runs onDone, so onDone sees the lowered
        // count. The Boolean value is ignored.
        sdkHelper.callback = object : Consumer<Boolean> {

            override fun accept(value: Boolean) {

                pending.decrementAndGet()
                onDone.run()
            }
        }

        val ready = sdkHelper.completeInit(
            o000OOO.oOooo0O(
                ByteArray(0),
                45
            ),
            false
        )

        // When completeInit returns true, nothing below runs, and only the callback above stays
        // installed.
        if (!ready) {

            QueryBuilder.instance.roots
                .observe(
                    activity,
                    SdkAuthObserver(sdkHelper)
                )

            AppConfigManager.instance.autoConfigLiveData
                .observe(
                    activity,
                    SdkLoginObserver(sdkHelper)
                )

            // The job is stored on the helper. Because it is launched in activity.lifecycleScope,
            // it is cancelled when the activity is destroyed.
            sdkHelper.job =
                activity.lifecycleScope.launch(
                    block = { sdkHelper.initSdkLambda() }
                )

            Base64Decryptor.decodeBase64(
                ByteArray(0),
                71
            )

            AppInitializer.runPendingInit()
        }
    }
}
