/*
 * Turns a sleep session list into flat display rows: the list itself is kept as the view model's
 * feed, and the rows are built per session and handed over in one call.
 */
package app.feed.ui

import app.bounce.countdown.DateFormatter
import app.sleep.model.SleepRow
import app.sleep.model.SleepSessionList
import app.crypto.base64.Base64Decryptor
import io.reactivex.rxjava3.functions.Consumer
import app.strings.lookup.codes.decoder.StringDecoder

class SleepListConsumer(val viewModel: ListViewModel) : Consumer<SleepSessionList> {

    override fun accept(t: SleepSessionList) {
        t?.let {
            viewModel.feed = it
            val l = arrayListOf<SleepRow>()
            // Each session yields five rows in this order: a type 0 row with the start, three type
            // 1 label/value rows, and an empty type 2 row.
            it.sessions.forEach {
                l.add(SleepRow(0, "", DateFormatter.formatDate(it.start, StringDecoder.decode(byteArrayOf(), 105))))
                l.add(SleepRow(1, StringDecoder.decode(byteArrayOf(), 147), DateFormatter.formatDate(it.start, StringDecoder.decode(byteArrayOf(), 168))))
                l.add(SleepRow(1, StringDecoder.decode(byteArrayOf(), 53), DateFormatter.formatDate(it.end, StringDecoder.decode(byteArrayOf(), 73))))
                // If start or end is null the value is empty; for 27,000,000 ms apart it reads 7
                // hours and 1,800,000 ms left, so "7:30".
                l.add(
                        SleepRow(
                                1,
                                Base64Decryptor.decodeBase64(byteArrayOf(), 196),
                                // hours and minutes between start and end, as h:mm
                                it.start?.let { i ->
                                    it.end?.let { i2 ->
                                        val duration = i2 - i
                                        "${duration / 1000 / 60 / 60}:${"%02d".format((duration - (duration / 1000 / 60 / 60 * 1000 * 60 * 60)) / 1000 / 60)}"
                                    }
                                } ?: "",
                        ),
                )
                l.add(SleepRow(2, "", ""))
            }
            viewModel.groups.setValue(l)
        }
    }
}
