package com.vellafen.apiimpl.ad

import ad.loader.task.AdLoadTask
import ad.manager.core.AdLog
import ad.nativead.AdContainer
import app.ad.click.ViewBinder
import app.ad.model.AdResult
import app.ad.model.config.AdConfig
import app.ad.model.config.AdTypeKey
import app.auth.result.Consumer
import app.core.ad.session.SessionStatusCallback
import app.view.host.ViewController
import app.view.host.ViewHost
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * One ad request of a page: queues a load task for the placement, puts the loaded ad into the
 * page's host and tells the page each state of the ad (as [AdResult]s) until the ad is closed or
 * fails.
 */
class AdSession(
    private val config: AdConfig,
    private val adType: AdTypeKey,
    private val consumer: Consumer<AdResult<AdConfig>>
) : ViewController {

    private var host: ViewHost? = null
    private var binder: ViewBinder? = null
    private var adaptiveBinder: ViewBinder? = null
    private var task: AdLoadTask? = null
    private var finished = false

    fun attach(host: ViewHost, binder: ViewBinder?, adaptiveBinder: ViewBinder?) {
        this.host = host
        this.binder = binder
        this.adaptiveBinder = adaptiveBinder
        val loadTask = AdLoadTask(config, adType, SessionStatusCallback(this))
        task = loadTask
        loadTask.start()
    }

    fun onStatusChanged(status: AdStatus, message: String?) {
        if (finished) return
        AdLog.info(config.id, status.name)
        if (status == AdStatus.LOAD_SUCCESS) {
            render()
            return
        }
        status.toApiStatus()?.let { consumer.accept(AdResult(config, it, message ?: "")) }
        if (status == AdStatus.CLOSE || status == AdStatus.ERROR || status == AdStatus.SHOW_FAILED) {
            finished = true
            task?.release()
        }
    }

    // Puts the loaded ad into the host and reports it loaded and shown; false when there is nothing to show.
    private fun render(): Boolean {
        val loadTask = task ?: return false
        val adInfo = loadTask.adInfo ?: return false
        val currentHost = host ?: return false
        return try {
            val container = AdContainer()
            container.hostProvider = currentHost
            val view = adInfo.createAdView(config.id, container, binder, adaptiveBinder, loadTask)
            container.addADView(view, config.id)
            currentHost.setItem(adInfo)
            consumer.accept(AdResult(config, com.vellafen.api.biz.ad.entity.ad.AdStatus.LOAD_SUCCESS, ""))
            adInfo.isAvailable()
            loadTask.onShowSuccess(adInfo.adParam)
            true
        } catch (e: Exception) {
            loadTask.onLoadStatus(AdStatus.ERROR, e.message ?: "")
            false
        }
    }

    override fun handleEvent(host: ViewHost, source: ViewBinder?, target: ViewBinder?): Boolean {
        if (finished) return false
        this.host = host
        this.binder = source
        this.adaptiveBinder = target
        return task?.adInfo != null && render()
    }

    override fun close() {
        if (finished) return
        task?.onDismiss()
        host?.close()
    }
}
