/*
 * Runs one step of a timed sequence as a WorkManager worker. Each run reads the current step index
 * from KvStore, tracks an event for that step and stores the run time. It then advances the index
 * and asks AliveScheduler to run again after the gap between the two steps' delays. Step 0 is held
 * back until its delay, in seconds, has passed relative to ServerClock's time. Until then, each
 * run reschedules itself.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import base.app.service.core.EventTracker
import app.core.common.main.work.AliveScheduler
import base.app.service.core.time.ServerClock
import base.config.debug.level.LogLevel
import app.log.ErrorTracker
import base.kit.util.common.storage.kv.KvStore
import base.kit.util.text.codec.ByteCipher
import base.strings.shift.impl.core.ShiftStrings
import base.strings.xor.impl.XorStrings
import com.google.common.util.concurrent.ListenableFuture
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.strings.lookup.codes.decoder.StringDecoder

class AliveStWork(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
	companion object {
		@JvmStatic
		private val tag = byteArrayOf().let {
			ByteCipher.decodeInPlace(it, 220)
			String(it, Charsets.UTF_8)
		}
		@JvmStatic
		private val prefsName = StringDecoder.decode(byteArrayOf(), 161) + tag
		@JvmStatic
		private val indexKey = byteArrayOf().let { XorStrings.decode(it, 30, it, Charsets.UTF_8) }
		@JvmStatic
		private val timeKey = byteArrayOf().let { XorStrings.decode(it, 219, it, Charsets.UTF_8) }
		@JvmStatic
		private val delays = longArrayOf()
		@JvmStatic
		private val steps = arrayOf<String>()

		private fun getPrefs(): ErrorTracker.Logger {
			return ErrorTracker.logger(prefsName)
		}
	}

	/**
	 * Logs a start line, then does the work in a GlobalScope coroutine. The returned future
	 * completes when a branch sets the completer, and every branch that ends the coroutine sets
	 * success.
	 */
	override fun startWork(): ListenableFuture<Result> {
		val prefs = getPrefs()
		val b = StringBuilder().append(tag).append(' ')
		// xor-chained bytes, decoded in place
		val bs = byteArrayOf()
		for (i in bs.size - 1 downTo 1) {
			bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
		}
		bs[0] = (84 xor bs[0].toInt()).toByte()
		prefs.info(b.append(String(bs, Charsets.UTF_8)).toString())
		return CallbackToFutureAdapter.getFuture<Result> { completer ->
			GlobalScope.launch {
				val index = KvStore.getInt(indexKey, 0)
				KvStore.getLong(timeKey, 0L)
				// on the first step, wait until the initial delay has passed since the clock time
				if (index == 0) {
					var time: Long
					try {
						time = ServerClock.get().currentTime()
					} catch (e: Exception) {
						// If ServerClock throws, time stays 0, so delay2 becomes the whole system
						// time and the wait counts as already passed.
						time = 0
					}
					var delay = delays.get(0)
					val inttime = System.currentTimeMillis()
					var delay2 = inttime - time
					delay2 = abs(delay2);
					// delay2 is milliseconds and delays are seconds. With a 20000 ms gap and
					// delays[0] = 60, delay2 = 20000 - 60000 = -40000, so the run reschedules in
					// 40000 / 1000 + 1 = 41 seconds.
					delay2 -= (delay.toLong() * 1000)
					if (delay2 < 0) {
						completer.set(Result.success())
						getPrefs().warn(ShiftStrings.decode(byteArrayOf(), 106))
						AliveScheduler.schedule(abs(delay2) / 1000 + 1)
						return@launch
					}
				}
				val stepKey = AliveStWork.steps.getOrNull(index)
				// An index past the end of steps ends the run without rescheduling.
				if (stepKey == null) {
					completer.set(Result.success())
					getPrefs().warn("${ShiftStrings.decode(byteArrayOf(), 23)}$index")
					return@launch
				}

				when {

					else -> {
						EventTracker.track(
							StringDecoder.decode(byteArrayOf(), 238),
							mapOf(StringDecoder.decode(byteArrayOf(), 60) to stepKey)
						)
					}
				}

				val currTime = System.currentTimeMillis()
				KvStore.putLong(timeKey, currTime)
				val line = StringBuilder().append(tag)
				XorStrings.appendDecoded(byteArrayOf(), 254, line, index)
				getPrefs().info(line.append(ShiftStrings.decode(byteArrayOf(), 65)).append(stepKey).toString())
				// Success is reported here, but the coroutine continues afterwards to store the
				// next index and schedule the next run.
				completer.set(Result.success())

				var nextIndex = index + 1
				// The clamp stops the sequence at the last step. With 3 steps and index 2,
				// nextIndex is coerced to 2, so nothing is stored or scheduled.
				nextIndex = nextIndex.coerceAtMost(AliveStWork.steps.size - 1)
				if (nextIndex != index) {
					KvStore.putInt(indexKey, nextIndex)
					// With delays[index] = 60 and delays[nextIndex] = 300, the next run comes 240
					// seconds after this one.
					val nextDelay = AliveStWork.delays[nextIndex] - AliveStWork.delays[index]
					if (LogLevel.isEnabled(1)) {
						val label = byteArrayOf()
						for (i in 12 downTo 1) {
							label[i] = (label[i].toInt() xor label[i - 1].toInt()).toByte()
						}
						label[0] = (label[0].toInt() xor 58).toByte()
						val s = StringBuilder()
							.append(String(label, Charsets.UTF_8))
							.append(' ')
							.append(AliveScheduler.format(Calendar.getInstance().apply {
								timeInMillis = 1000L * nextDelay + currTime
							}))
							.toString()
						ErrorTracker.debug(s)
					}
					AliveScheduler.schedule(nextDelay)
				}
			}
			// The value returned here is only the future's debug label.
			tag
		}
	}
}
