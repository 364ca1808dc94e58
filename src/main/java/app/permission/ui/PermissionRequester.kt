/*
 * Requests Android runtime permissions for a FragmentActivity through RxPermissions and shows a
 * two-step dialog flow before that. The public requestPermissions returns early on empty input, or
 * when privacy consent is present and a stored flag is already true. Otherwise it strips one
 * special permission, tells onRationaleConfirmed whether that permission was present, and passes
 * the rest to the private overload. The private overload writes a boolean flag to DebugDataStore
 * and calls onResult.
 */
package app.permission.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ad.model2.WelcomeConfirmDialog
import app.ad.model2.WelcomeDialog
import app.auth.result.Consumer
import app.base.lib.core.data.store.DebugDataStore
import app.log.ErrorTracker.Logger
import app.log.ErrorTracker as Loggers
import app.debug.AppInitializer
import app.debug.EventDispatcher
import app.tools.log.debug.DebugLog
import app.security.strings.codec.impl.StringCipher
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.strings.lookup.codes.decoder.StringDecoder

object PermissionRequester {

    @JvmField
    var requestCounter = 0

    init {
        // 初始化时调用一次解码，结果未使用
        StringCipher.decode(byteArrayOf(), 56)
    }

    /**
     * Calls Loggers.forTag on every call, so this object holds no Logger instance of its own.
     */
    fun createHelper(): Logger {
        return Loggers.forTag(StringCipher.decode(byteArrayOf(), 163))
    }

    @JvmStatic
    fun getInstance(): Logger = createHelper()

    /**
     * 显示对话框；结果不是 RESULT_OK 时再显示确认对话框，否则直接回调 true。
     */
    fun showRationaleDialog(activity: FragmentActivity, callback: Consumer<Boolean>) {
        val dialog = WelcomeDialog()
        dialog.arguments = Bundle()
        // Observing on the main thread means the second dialog is shown, and the callback runs, on
        // the UI thread.
        dialog.showForResult(
            activity.supportFragmentManager,
            StringCipher.decode(byteArrayOf(), 218)
        ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = { result ->
                if (result != android.app.Activity.RESULT_OK) {
                    // The confirm dialog's result goes to ActivityResultLambda, so what reaches
                    // callback on this path depends on that class.
                    val confirmDialog = WelcomeConfirmDialog()
                    confirmDialog.arguments = Bundle()
                    confirmDialog.showForResult(
                        activity.supportFragmentManager,
                        StringDecoder.decode(byteArrayOf(), 236)
                    ).observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = ActivityResultLambda(callback, activity))
                } else {
                    callback.accept(true)
                }
            }
        )
    }

    /**
     * 权限请求：
     *
     * 1. 空权限，或已有记录的授权标记时，直接回调 onResult(true)
     * 2. 过滤掉特殊权限，其余权限交给系统权限请求
     * 3. 包含特殊权限时，onRationaleConfirmed 回调 true，否则回调 false
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        onRationaleConfirmed: Consumer<Boolean>,
        onResult: Consumer<Boolean>
    ) {
        // This log line runs on every call, before either early return.
        createHelper().log(StringCipher.decode(byteArrayOf(), 51))

        // 空权限直接回调
        if (permissions.isEmpty()) {
            // With an empty array, onRationaleConfirmed is never called and no RxPermissions
            // instance is created.
            onResult.accept(true)
            return
        }

        // 满足条件且已记录标记时直接回调 true
        if (AppInitializer.hasPrivacyConsent() && DebugDataStore.getData(
                StringCipher.decode(byteArrayOf(), 205),
                false
            )
        ) {
            onResult.accept(true)
            return
        }

        val requester = RxPermissions(activity)

        // 分离特殊权限和其它权限
        var containsSpecial = false
        // filter runs eagerly, so containsSpecial is settled before the branch below, and every
        // copy of the special entry is removed; for example [A, S, B] becomes [A, B] with
        // containsSpecial true.
        val remainingPermissions = permissions.filter { permission ->
            val keep = permission != StringCipher.decode(byteArrayOf(), 167)
            if (!keep) {
                containsSpecial = true
            }
            keep
        }.toTypedArray()

        // The event is sent only for calls that get past both early returns.
        EventDispatcher.dispatch(
            StringCipher.decode(byteArrayOf(), 203),
            mapOf(StringDecoder.decode(byteArrayOf(), 19) to StringCipher.decode(byteArrayOf(), 32))
        )

        // The special path calls request() with no permissions and runs the same two steps whether
        // it completes or fails. The empty subscribe error handler stops RxJava from routing that
        // error to its global handler.
        if (containsSpecial) {
            // 完成或出错后都继续请求其余权限
            requester.request()
                .doOnComplete {
                    onRationaleConfirmed.accept(true)
                    requestPermissions(requester, remainingPermissions, onResult)
                }
                .doOnError {
                    onRationaleConfirmed.accept(true)
                    requestPermissions(requester, remainingPermissions, onResult)
                }
                .subscribe({}, {})
        } else {
            // Without the special permission, false is reported and the system request starts at
            // once.
            onRationaleConfirmed.accept(false)
            requestPermissions(requester, remainingPermissions, onResult)
        }
    }

    /**
     * 发起系统权限请求并回调结果。
     */
    private fun requestPermissions(
        requester: RxPermissions,
        permissions: Array<String>,
        onResult: Consumer<Boolean>
    ) {
        // This is reached, for example, when the input held only the special permission; the flag
        // is stored as true and onResult gets true.
        if (permissions.isEmpty()) {
            EventDispatcher.dispatch(
                StringCipher.decode(byteArrayOf(), 93),
                mapOf(StringDecoder.decode(byteArrayOf(), 38) to StringDecoder.decode(byteArrayOf(), 250))
            )
            DebugDataStore.putData(StringCipher.decode(byteArrayOf(), 99), true)
            onResult.accept(true)
            return
        }

        // RxPermissions emits a single Boolean that is true only when every permission is granted.
        // onNext stores true and forwards that value, while onError stores false and reports
        // false.
        requester.request(*permissions)
            .subscribeBy(
                onError = {
                    val message = StringDecoder.decode(byteArrayOf(), 81)
                    DebugLog.write(
                        StringDecoder.decode(byteArrayOf(), 182),
                        StringDecoder.decode(byteArrayOf(), 155),
                        message
                    )
                    DebugDataStore.putData(StringCipher.decode(byteArrayOf(), 108), false)
                    onResult.accept(false)
                },
                onNext = { granted ->
                    val message = StringCipher.decode(byteArrayOf(), 243)
                    DebugLog.write(
                        StringDecoder.decode(byteArrayOf(), 249),
                        StringDecoder.decode(byteArrayOf(), 145),
                        message
                    )
                    DebugDataStore.putData(StringCipher.decode(byteArrayOf(), 222), true)
                    onResult.accept(granted)
                }
            )
    }
}
