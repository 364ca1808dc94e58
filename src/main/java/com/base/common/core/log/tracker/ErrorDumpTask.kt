package com.base.common.core.log.tracker

import android.app.Application
import java.io.File
import java.io.PrintWriter

/**
 * Catches the crashes of this process: each uncaught exception is written, with its thread and
 * time, to `files/crash/crash<processTag>.log`, then handed on to the handler that was there before.
 * In debug mode the stack trace also goes to the console.
 */
class ErrorDumpTask(
    private val application: Application,
    private val processTag: String,
    private val debugMode: Boolean
) : Runnable {

    override fun run() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous is Handler) return
        Thread.setDefaultUncaughtExceptionHandler(Handler(previous))
    }

    fun dump(thread: Thread, throwable: Throwable) {
        try {
            val dir = File(application.filesDir, "crash")
            dir.mkdirs()
            PrintWriter(File(dir, "crash$processTag.log").outputStream().bufferedWriter()).use {
                it.println("${System.currentTimeMillis()} ${thread.name}")
                throwable.printStackTrace(it)
            }
        } catch (e: Exception) {
        }
        if (debugMode) {
            throwable.printStackTrace()
        }
    }

    private inner class Handler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            dump(t, e)
            previous?.uncaughtException(t, e)
        }
    }
}
