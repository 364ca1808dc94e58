/*
 * Shows each sign-in timestamp in a list row, writing its millisecond time into one text view
 * through a single date formatter that the adapter builds on first use.
 */
package app.date.adapter

import app.signin.record.SignInRecord
import app.crypto.base64.Base64Decryptor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R
import java.text.SimpleDateFormat

class DateTextAdapter : BaseQuickAdapter<SignInRecord.Timestamp, BaseViewHolder>(
    R.layout.jsu,
) {
    private val dateFormat by lazy {
        try {
            // If building the formatter throws, the field stays null and every row's text is then
            // set to null in place of a date.
            SimpleDateFormat(Base64Decryptor.decrypt(byteArrayOf(), 149))
        } catch (e: Exception) {
            null
        }
    }

    override fun convert(holder: BaseViewHolder, item: SignInRecord.Timestamp) {
        holder.setText(R.id.pk4, dateFormat?.format(item.timeMillis))
    }
}
