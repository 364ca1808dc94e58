package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.work.network.NetworkUpdateScheduler
import app.log.ErrorTracker
import app.crypto.base64.Base64Decryptor
import app.core.common.main.work.AliveScheduler
import com.google.common.util.concurrent.ListenableFuture
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.strings.lookup.codes.decoder.StringDecoder

class NetworkUpdate(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    companion object {

        // Decodes a string at class load; the result is discarded.
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 215)
        }

        private val logger: ErrorTracker.Logger
            get() = ErrorTracker.logger(Base64Decryptor.decrypt(byteArrayOf(), 149))
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val socket = Socket()
                    socket.soTimeout = 5000
                    socket.connect(
                        InetSocketAddress(
                            Base64Decryptor.decrypt(
                                byteArrayOf(
                                    66, 88, 73, 70, 75, 48, 107, 111, 81, 83, 86,
                                    81, 102, 104, 49, 121, 72, 119, 61, 61, 10
                                ), 114
                            ), 80
                        )
                    )
                    val connected = socket.isConnected
                    socket.close()
                    logger.info(Base64Decryptor.decrypt(byteArrayOf(), 237) + connected)
                    NetworkUpdateScheduler.isEnabled = connected
                } catch (e: Exception) {
                    logger.error(Base64Decryptor.decrypt(byteArrayOf(), 2))
                    NetworkUpdateScheduler.isEnabled = false
                    it.set(Result.Success())
                    NetworkUpdateScheduler.scheduleUpdate(1500L)
                }
                it.set(Result.Success())
                NetworkUpdateScheduler.scheduleUpdate(AliveScheduler.secondsDelta(60))
            }
            StringDecoder.decode(byteArrayOf(), 212)
        }
    }
}
