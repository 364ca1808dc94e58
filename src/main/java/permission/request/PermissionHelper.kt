/*
 * Filters one specific permission name out of a requested set, optionally runs an empty RxJava
 * request first when that name was present, then requests the rest through RequestTask and reports
 * the outcome to callbacks. The public requestPermissions prepares the list and always hands off
 * to the private overload, which performs the real request. Outcomes are also stored as boolean
 * flags in PreferenceStore. Two dialog methods chain a settings prompt into a tips prompt and
 * report through onRationale.
 */
package permission.request

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.base.support.tools.device.PlatformInfo
import app.base.support.tools.log.LogHelper
import com.common.text.codec.bytes.ByteDecoder
import app.core.ui.dialog.permission.PermissionDialogFragment
import app.core.ui.dialog.permission.SettingsDialogFragment
import app.util.function.ResultCallback
import app.data.local.store.prefs.shared.PreferenceStore
import app.data.local.store.queue.request.RequestQueues
import app.permissions.request.RequestHost
import app.permissions.request.RequestTask
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.strings.lookup.codes.decoder.StringDecoder

object PermissionHelper {

    init {
        // 对象创建时解码一次，结果未使用
        ByteDecoder.decode(byteArrayOf(), 102)
    }

    ///// 请求一系列的权限
    fun requestPermissions(
            activity: FragmentActivity,
            permissions: Array<String>,
            onRationale: ResultCallback<Boolean>,
            onResult: ResultCallback<Boolean>
    ) {
        // The queue post happens before any checks, so it runs even for empty input.
        requestQueue().post(StringDecoder.decode(byteArrayOf(), 169))
        // An empty array is reported as granted at once; onRationale is never called on this path.
        if (permissions.isEmpty()) {
            onResult.accept(true)
            return
        }
        // When the platform check passes and the stored flag is true, the request is skipped and
        // reported as granted; a missing flag reads as false.
        if (PlatformInfo.isSupported() && PreferenceStore.getBoolean(ByteDecoder.decode(byteArrayOf(), 116), false)) {
            LogHelper.log(ByteDecoder.decode(byteArrayOf(), 72))
            onResult.accept(true)
            return
        }
        // One host is shared by the optional empty request and the real request.
        val host = RequestHost(activity)
        val realPermissions = ArrayList<String>()
        var hasFiltered = 0
        // Example: ["A", X, "B"], where X equals the filtered name, gives realPermissions ["A",
        // "B"] and hasFiltered 1; other names are kept in order, duplicates included.
        for (permission in permissions) {
            val isFiltered = permission == ByteDecoder.decode(byteArrayOf(), 51)
            if (isFiltered) {
                hasFiltered = 1
            }
            if (!isFiltered) {
                realPermissions.add(permission)
            }
        }

        val realPermissionsArray = realPermissions.toTypedArray()
        LogHelper.log(ByteDecoder.decode(byteArrayOf(), 150))
        // The first doOnEach reacts to completion and the second to error, and a stream ends with
        // only one of these, so onRationale(true) and the follow-up request run once per call.
        if (hasFiltered == 1) {
            val emptyConsumer = Functions.EMPTY_CONSUMER
            val emptyAction = Functions.EMPTY_ACTION
            /// 先发起一次空的请求，完成或出错后都再请求其余权限
            ObservableJust(RequestHost.TRIGGER)
                    .compose(RequestTask(host, arrayOf()))
                    .doOnEach(emptyConsumer, emptyConsumer, {
                        /// 重新请求一次权限
                        onRationale.accept(true)
                        requestPermissions(host, realPermissionsArray, onResult)
                    }, emptyAction)
                    .doOnEach(emptyConsumer, {
                        /// 重新请求一次权限
                        onRationale.accept(true)
                        requestPermissions(host, realPermissionsArray, onResult)
                    }, emptyAction, emptyAction)
                    .subscribe(emptyConsumer, emptyConsumer, emptyAction)
        } else {
            // Without the filtered name, onRationale gets false and the request runs immediately.
            onRationale.accept(false)
            requestPermissions(
                    host,
                    realPermissionsArray,
                    onResult
            )
        }
    }

    private fun requestPermissions(
            host: RequestHost,
            permissions: Array<String>,
            onResult: ResultCallback<Boolean>
    ) {
        // The filtered list can be empty, for example when the input held only the filtered name;
        // that case stores true and reports granted.
        if (permissions.isEmpty()) {
            LogHelper.log(StringDecoder.decode(byteArrayOf(), 192))
            PreferenceStore.putBoolean(ByteDecoder.decode(byteArrayOf(), 66), true) /// 空的权限，则一直认为是允许
            onResult.accept(true)
            return /// 表明不需要申请，直接返回
        }
        // copyOf gives the task its own array, separate from the caller's.
        val requestTask = RequestTask(host, permissions.copyOf())
        // An error stores false and reports false; each emitted value stores true, whatever its
        // value, and the emitted Boolean is passed to onResult.
        ObservableJust(RequestHost.TRIGGER)
                .compose(requestTask)
                .subscribeBy(
                        onError = {
                            LogHelper.log(ByteDecoder.decode(byteArrayOf(), 202))
                            PreferenceStore.putBoolean(ByteDecoder.decode(byteArrayOf(), 162), false)
                            onResult.accept(false)
                        },
                        onNext = {
                            LogHelper.log(ByteDecoder.decode(byteArrayOf(), 36))
                            PreferenceStore.putBoolean(StringDecoder.decode(byteArrayOf(), 163), true)
                            onResult.accept(it)
                        }
                )
    }

    //// 显示设置对话框
    fun showSettingsDialog(
            activity: FragmentActivity,
            onRationale: ResultCallback<Boolean>
    ) {
        val bundle = Bundle()
        val dialog = SettingsDialogFragment()
        dialog.arguments = bundle
        // The dialog emits button codes, handled on the main thread: positive gives
        // onRationale(true), and any other button opens the tips dialog.
        dialog.showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 158))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    if (it == DialogInterface.BUTTON_POSITIVE) {
                        onRationale.accept(true)
                    } else {
                        showPermissionTipsDialog(activity, onRationale)
                    }
                })
    }

    private fun showPermissionTipsDialog(
            activity: FragmentActivity,
            onRationale: ResultCallback<Boolean>
    ) {
        val bundle = Bundle()
        val dialog = PermissionDialogFragment()
        dialog.arguments = bundle
        // Every emission from the tips dialog reports false, whichever button was pressed.
        dialog.showForResult(activity.supportFragmentManager, ByteDecoder.decode(byteArrayOf(), 28))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    onRationale.accept(false)
                })
    }

    /**
     * Looked up on every call; the public requestPermissions calls it first.
     */
    fun requestQueue(): RequestQueues.PermissionRequestQueue {
        return RequestQueues.forName(StringDecoder.decode(byteArrayOf(), 7))
    }

}
