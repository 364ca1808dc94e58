package com.mc.cpyr.chat.vm

import app.base.core.lib.common.model.AdConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Drains the ad config flow; emitted values are not used.
internal class AdConfigCollectJob(private val flow: Flow<AdConfig>) {

    suspend fun run() {
        flow.collect(AdConfigCollector())
    }

    private class AdConfigCollector : FlowCollector<AdConfig> {
        override suspend fun emit(value: AdConfig) = run {}
    }
}
