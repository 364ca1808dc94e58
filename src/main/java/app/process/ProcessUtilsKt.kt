package app.process

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

import com.common.text.codec.bytes.ByteDecoder
import app.ui.base.AppComponentHolder

/**
 * 获取所有第三方应用包信息
 * 
 * 过滤条件：
 * - 不是系统应用（无 FLAG_SYSTEM 标志）
 * - 不是更新的系统应用（无 FLAG_UPDATED_SYSTEM_APP 标志）
 * - 不是已停止的应用（无 FLAG_STOPPED 标志）
 * - 不是自身应用
 * 
 * @return 第三方应用包信息列表，如果获取 PackageManager 失败返回 null
 */
fun getThirdPartyPackages(): List<PackageInfo>? {
    val packageManager = AppComponentHolder.baseAppComponent.application.packageManager ?: return null
    
    return packageManager.getInstalledPackages(0)
        .filter { packageInfo ->
            val flags = packageInfo.applicationInfo!!.flags
            // 过滤系统应用、更新的系统应用和已停止的应用
            !(flags and ApplicationInfo.FLAG_SYSTEM != 0 ||
              flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0 ||
              flags and ApplicationInfo.FLAG_STOPPED != 0) &&
            packageInfo.packageName != AppComponentHolder.baseAppComponent.application.packageName
        }
}

/**
 * 杀死所有第三方后台应用进程
 * 
 * 安全策略：
 * - 只杀死第三方应用
 * - 不杀死系统应用
 * - 不杀死当前应用
 * 
 * @return 处理的应用数量；获取列表失败或出现异常时返回 3
 */
fun killBackgroundApps():Int {
    try {

        val manager = getActivityManager()

        val packages = getThirdPartyPackages()

        packages?.forEach {

            manager.killBackgroundProcesses(it.packageName)

        }

        return packages?.size ?: 3

    } catch (e: Exception) {

        e.printStackTrace()

        return 3
    }
}

fun getActivityManager() = AppComponentHolder.baseAppComponent.application.getSystemService(ByteDecoder.decode(byteArrayOf(), 228)) as ActivityManager
