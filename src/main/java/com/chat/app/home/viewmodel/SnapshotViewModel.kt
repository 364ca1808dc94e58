package com.chat.app.home.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.result.SuccessEvent
import app.cache.model.Prize
import app.cache.model.RedPacketInfo
import app.overlay.key.ResourceKey
import app.rpg.repository.RpgRepository
import kotlinx.coroutines.launch
import net.model.packet.PacketSummary

/**
 * The red-packet detail's view model: the award of the opened packet from the server ([fetchAward] → [details]),
 * the loading state, the user's red tickets ([collectAmounts] → [packetCount]) and the awards collected on the page.
 */
class SnapshotViewModel : ViewModel() {

    /** A value the page follows while it is shown. */
    class PageValue<T> : MutableLiveData<T>() {
        fun collector(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

        /** Forgets the value (the page is gone). */
        fun withdrawNote(value: T?) {
            this.value = value
        }
    }

    val repository: RpgRepository get() = RpgRepository.getRepository()

    val details = PageValue<Prize>()
    val packetCount = PageValue<PacketSummary>()
    val loading = PageValue<Boolean>()
    val collectedReward = MutableLiveData<ResourceKey>()

    /** The scene of the last award asked for. */
    var scene: String = ""

    /** Asks the server for the award of the red packet [prizeId] in [scene]; the prize goes to [details]. */
    fun fetchAward(prizeId: String, scene: String) {
        this.scene = scene
        loading.value = true
        viewModelScope.launch {
            repository.fetchAward(prizeId, scene).collect { event ->
                loading.value = false
                if (event is SuccessEvent<*>) {
                    details.value = event.data as Prize
                }
            }
        }
    }

    /** The user's red tickets and their cash value, from the wallet. */
    fun collectAmounts() {
        viewModelScope.launch {
            repository.loadWallet().collect { event ->
                if (event is SuccessEvent<*>) {
                    val info = event.data as RedPacketInfo
                    packetCount.value = PacketSummary(info.redTicket, info.exchange.toString())
                }
            }
        }
    }

    /** After a reward ad on the page, a second award of the same packet in [scene]. */
    fun reportScene(prizeId: String, scene: String) = fetchAward(prizeId, scene)
}
