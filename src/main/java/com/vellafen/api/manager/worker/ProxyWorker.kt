package com.vellafen.api.manager.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.core.toggle.Toggle
import app.auth.result.Consumer
import app.core.base.log.impl.DefaultLogTag
import app.storage2.AppHolder
import app.storage2.AppLogTag
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ProxyWorker(context : Context,workerParams : WorkerParameters) : CoroutineWorker(context,workerParams)
{
	companion object
	{
		init
		{
			// Results are unused; decoded once when the class loads.
			StringDecoder.decode(byteArrayOf(),240)
			StringDecoder.decode(byteArrayOf(),155)
		}

		fun < T : Toggle > schedule(clazz : Class < T >,delay : Long,configurer : Consumer < Constraints.Builder >)
		{
			val configBuilder = Constraints.Builder()
			configurer.accept(configBuilder)
			val config = configBuilder.build()
			val workName = clazz.name
			DefaultLogTag.info(Base64Decryptor.decodeBase64(byteArrayOf(),229),Base64Decryptor.decodeBase64(byteArrayOf(),230) + workName + Base64Decryptor.decodeBase64(byteArrayOf(),242) + delay)
			val map = HashMap<String,String>()
			map.put(Base64Decryptor.decodeBase64(byteArrayOf(),151),workName)
			val data = Data(map)
			Data.toByteArrayInternal(data)
			val alarm = OneTimeWorkRequest.Builder(ProxyWorker::class.java)
				.setConstraints(config)
				.setInitialDelay(delay,TimeUnit.MILLISECONDS)
				.setBackoffCriteria(BackoffPolicy.EXPONENTIAL,10_000L,TimeUnit.SECONDS)
				.setInputData(data)
				.build()
			WorkManager.getInstance(AppHolder.application).enqueueUniqueWork(workName,ExistingWorkPolicy.REPLACE,alarm)
		}

		/** Runs [clazz] after [delay] ms, with no constraints (as [scheduleWithDefaults]). */
		fun < T : Toggle > schedule(clazz : Class < T >,delay : Long)
		{
			scheduleWithDefaults(clazz,delay)
		}

		fun < T : Toggle > scheduleWithDefaults(clazz : Class < T >,delay : Long)
		{
			schedule(clazz,delay,Consumer { })
		}

		/** Runs [workerClass] after [delayMs] (as [scheduleWithDefaults]). */
		fun < T : Toggle > enqueue(workerClass : Class < T >,delayMs : Long)
		{
			scheduleWithDefaults(workerClass,delayMs)
		}

		fun < T : Toggle > cancelByName(clazz : Class < T >)
		{
			val workName = clazz.name
			DefaultLogTag.info(StringDecoder.decode(byteArrayOf(),180),Base64Decryptor.decodeBase64(byteArrayOf(),191) + workName)
			WorkManager.getInstance(AppHolder.application).cancelUniqueWork(workName)
		}
	}

	override suspend fun doWork() : Result
	{
		var res : Result? = null
		var toggle : Toggle? = null
		val data = inputData
		try
		{
			val className = data.getString(Base64Decryptor.decodeBase64(byteArrayOf(),151))
			if (className == null  ||  className.isEmpty())
			{
				DefaultLogTag.info(Base64Decryptor.decodeBase64(byteArrayOf(),127),StringDecoder.decode(byteArrayOf(),145))
			}
			else
			{
				val toggleClass = Class.forName(className)
				if (!Toggle::class.java.isAssignableFrom(toggleClass))
				{
					AppLogTag.info(Base64Decryptor.decodeBase64(byteArrayOf(),130),Base64Decryptor.decodeBase64(byteArrayOf(),83) + toggleClass + StringDecoder.decode(byteArrayOf(),166))
				}
				else
				{
					val f = toggleClass.newInstance()
					toggle = f as? Toggle
					if (toggle == null)
					{
						DefaultLogTag.info(StringDecoder.decode(byteArrayOf(),231),StringDecoder.decode(byteArrayOf(),81))
					}
					else
					{
						val active = toggle.awaitState()
						AppLogTag.info(Base64Decryptor.decodeBase64(byteArrayOf(),81),Base64Decryptor.decodeBase64(byteArrayOf(),164) + active)
						toggle.setActive(active)
						if (active)
						{
							res = Result.success()
						}
						else
						{
							res = Result.failure()
						}
					}
				}
			}
		}
		catch (ex : Throwable)
		{
			ex.printStackTrace()
		}
		if (toggle != null  &&  toggle.isActive())
		{
			val t = toggle.getLevel(true)
			val period = toggle.getTimeout(t) + 1L
			scheduleWithDefaults(toggle.javaClass,period)
		}
		return res ?: Result.failure()
	}
}
