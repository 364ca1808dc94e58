/*
 * Reads the rows for a given source value through the app database's DAO and emits them as one
 * DataEvent, or an ErrorEvent with a fixed decoded message when none match.
 */
package app.rpg.repository

import app.lib.arch.core.data.result.event.DataEvent
import app.lib.arch.core.data.result.event.ErrorEvent
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase
import app.strings.lookup.codes.decoder.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.LocalQueryFlowLambda(that: RpgRepository, source: Int) {
    val value = that.database.value as AppDataBase

    val list = value.dataDao().queryBySource(source)

    if (list.isNotEmpty()) {
        emit(DataEvent(list))
    } else {
        emit(ErrorEvent(StringDecoder.decode(byteArrayOf(), 49)))
    }
}
