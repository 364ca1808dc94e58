/*
 * Binds each PageItem to one row of the list passed to the constructor. The progress label is
 * built from the chapter number and current/total pages, and its tail is coloured by whether the
 * item is complete. The f85 button's background, text and enabled state come from the read flag
 * and that same completion check. The row image depends only on the chapter number.
 */
package app.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import app.model2.ReadingSession.PageItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R

class ChapterListAdapter(data: MutableList<PageItem>) :
    BaseQuickAdapter<PageItem, BaseViewHolder>(R.layout.ss3, data) {
    init {
        // Registers f85 for child-click callbacks; convert enables it only for read items, so
        // disabled rows do not deliver those clicks.
        addChildClickViewIds(R.id.f85)
    }
    
    override fun convert(holder: BaseViewHolder, item: PageItem) {
        val current = item.currentPage
        val total = item.totalPages
        // The label is the chapter number, a decoded string, then "current/total", so chapter 3 at
        // page 5 of 10 ends in "5/10".
        val text = item.chapter.toString() +
                StringDecoder.decode(byteArrayOf(), 162) +
                current + "/" + total
        val style = SpannableString(text)
        // Completion means current == total; completed items get colour b59, the rest yvh.
        if (current == total) {
            // The span starts one past the first match of the decoded string and runs to the end
            // of the label; with no match, indexOf returns -1, so the whole label is coloured.
            val charMiao = text.indexOf(Base64Decryptor.decodeBase64(byteArrayOf(), 53))
            style.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.b59)
                ), charMiao + 1,
                text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            val charMiao = text.indexOf(Base64Decryptor.decodeBase64(byteArrayOf(), 64))
            style.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.yvh)
                ), charMiao + 1,
                text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(R.id.lqk, style)
        // Read items get o_0 and stay clickable; unread complete items get vsh, and unread
        // incomplete ones get o_0, both disabled.
        if (item.read) {
            holder.setBackgroundResource(R.id.f85, R.drawable.o_0)
                .setText(R.id.f85, Base64Decryptor.decodeBase64(byteArrayOf(), 4))
                .setEnabled(R.id.f85, true)
        } else {
            if (current == total) {
                holder.setBackgroundResource(R.id.f85, R.drawable.vsh)
                    .setText(R.id.f85, StringDecoder.decode(byteArrayOf(), 128))
                    .setEnabled(R.id.f85, false)
            } else {
                holder.setBackgroundResource(R.id.f85, R.drawable.o_0)
                    .setText(R.id.f85, Base64Decryptor.decodeBase64(byteArrayOf(), 219))
                    .setEnabled(R.id.f85, false)
            }
        }
        // Only chapter 1 gets egy; every other value, including 0, gets ayk.
        if (item.chapter == 1) {
            holder.setImageResource(R.id.w28, R.drawable.egy)
        } else {
            holder.setImageResource(R.id.w28, R.drawable.ayk)
        }
        // Shows the total page count between two decoded strings.
        holder.setText(
            R.id.cum,
            StringDecoder.decode(byteArrayOf(), 82) + item.totalPages + StringDecoder.decode(
                byteArrayOf(),
                159
            )
        )
    }
}
