/*
 * Records crashes by installing a process-wide uncaught-exception handler that writes a report
 * file, passes the throwable to ErrorTracker, hands it on to the handler that was installed
 * before, and then ends the process. install() must run before a crash for any of this to happen.
 * It saves the earlier default handler in defaultHandler so that ExceptionHandler can chain to it.
 * saveReport picks a reports directory, names the file after the current time, and writes
 * getDeviceInfo() followed by the stack trace.
 */
package app.crash

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.ui.base.AppComponentHolder
import app.log.ErrorTracker
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object CrashReporter {
    /**
     * Holds the default handler captured by install(). It stays null if none was set, in which
     * case chaining is skipped.
     */
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    var saving: Boolean = false

    private var installed = false

    fun install() {
        // A second install() returns here. Without this guard, ExceptionHandler would capture
        // itself as defaultHandler and call itself on every crash.
        if (installed) return
        installed = true
        // The previous handler must be read before it is replaced.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(ExceptionHandler)
    }

    init {
        // Decoded at class load; the result is not used
        StringDecoder.decode(byteArrayOf(), 23)
    }

    private object ExceptionHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            try {
                // The report is written first, so the file exists even if ErrorTracker or the
                // chained handler fails afterwards.
                CrashReporter.saveReport(thread, throwable)
                // A failure inside ErrorTracker is swallowed, so the chained handler still runs.
                try {
                    ErrorTracker.reportException(throwable, StringDecoder.decode(byteArrayOf(), 5))
                } catch (exc: Exception) { }
                defaultHandler?.uncaughtException(thread, throwable)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // The process is killed whatever happened above, including when every step failed.
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            throw RuntimeException(Base64Decryptor.decodeBase64(byteArrayOf(), 116))
        }
    }

    private fun saveReport(thread: Thread, throwable: Throwable): Boolean {
        val externalDir: File
        // This is true only when the external storage state equals the string returned by
        // StringDecoder.
        val mounted = StringDecoder.decode(byteArrayOf(), 215).equals(Environment.getExternalStorageState())
        var writer: BufferedWriter? = null
        var printWriter: PrintWriter? = null

        // Determine directory for storing reports
        if (mounted || !Environment.isExternalStorageRemovable()) {
            // The app's external files directory is used when that check holds or when external
            // storage is not removable. Otherwise the report goes under internal filesDir.
            externalDir = File(
                AppComponentHolder.baseAppComponent
                    .context()
                    .getExternalFilesDir(""),
                StringDecoder.decode(byteArrayOf(), 209)
            )
        } else {
            externalDir = File(
                AppComponentHolder.baseAppComponent
                    .context()
                    .filesDir,
                StringDecoder.decode(byteArrayOf(), 206)
            )
        }

        if (!externalDir.exists()) {
            // The result of mkdirs is ignored. If it fails, FileWriter throws inside the try
            // below, and saveReport returns false.
            externalDir.mkdirs()
        }

        // The time is formatted with the device's default locale, so the file name can differ
        // between locales.
        val timestamp = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), 13),
            Locale.getDefault()
        ).format(Date())

        val fileNameBuilder = StringBuilder()
        // The file name is built by appending StringDecoder pieces around the timestamp, with a
        // second piece added when it is built.
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 194, fileNameBuilder, timestamp)
        val reportFile = File(
            externalDir,
            BuilderStringDecoder.appendDecodedAndBuild(byteArrayOf(), 143, fileNameBuilder)
        )

        LogHelper.info(
            Base64Decryptor.decodeBase64(byteArrayOf(), 178),
            StringDecoder.decode(byteArrayOf(), 157) + reportFile
        )

        try {
            // The file is opened in append mode, so a second crash that produces the same name
            // adds to the existing file instead of replacing it.
            writer = BufferedWriter(FileWriter(reportFile, true))
            printWriter = PrintWriter(writer)
            printWriter.print(getDeviceInfo())
            throwable.printStackTrace(printWriter)
            printWriter.write(Base64Decryptor.decodeBase64(byteArrayOf(), 93))
            // The finally block still closes both writers after this return.
            return true
        } catch (exception: Exception) {
            exception.printStackTrace()
            return false
        } finally {
            writer?.close()
            printWriter?.close()
        }
    }

    /**
     * Collects the device model, manufacturer, OS release and SDK, app versionCode and
     * versionName, and the current time, separated by the decoded labels. If getPackageInfo cannot
     * find the app's own package it throws NameNotFoundException, which saveReport's catch turns
     * into a false result.
     */
    fun getDeviceInfo(): String {
        val appComponent = AppComponentHolder.baseAppComponent
        val packageInfo = appComponent.context().packageManager.getPackageInfo(
            appComponent.context().packageName,
            PackageManager.GET_ACTIVITIES
        )
        val builder = StringBuilder()

        // Build a detailed string containing device & app info
        builder.append(Base64Decryptor.decodeBase64(byteArrayOf(), 251))
        builder.append(Build.MODEL)
        builder.append(StringDecoder.decode(byteArrayOf(), 181))
        builder.append(StringDecoder.decode(byteArrayOf(), 200))
        builder.append(Build.MANUFACTURER)
        builder.append(Base64Decryptor.decodeBase64(byteArrayOf(), 149))
        builder.append(StringDecoder.decode(byteArrayOf(), 47))
        builder.append(Build.VERSION.RELEASE)
        builder.append(Base64Decryptor.decodeBase64(byteArrayOf(), 26))
        builder.append(Build.VERSION.SDK_INT)
        builder.append(StringDecoder.decode(byteArrayOf(), 104))
        builder.append(StringDecoder.decode(byteArrayOf(), 175))
        builder.append(packageInfo.versionCode)
        builder.append(Base64Decryptor.decodeBase64(byteArrayOf(), 200))
        builder.append(Base64Decryptor.decodeBase64(byteArrayOf(), 167))
        builder.append(packageInfo.versionName)
        builder.append(StringDecoder.decode(byteArrayOf(), 68))
        builder.append(Base64Decryptor.decodeBase64(byteArrayOf(), 38))
        builder.append(DateFormatter.formatDate(Date(), StringDecoder.decode(byteArrayOf(), 235)))

        return BuilderStringDecoder.appendDecodedAndBuild(byteArrayOf(), 205, builder)
    }
}
