/*
 * List adapter that binds each StepState to a row showing its formatted start time and a vertical
 * progress bar. The bar shows progress as a percentage of total, truncated and capped at the
 * view's mOldProgress. Running rows are drawn white and the others in the yeh color. Taps are
 * forwarded as positions to itemClickListener.
 */
package app.ui.adapter

import android.util.Log
import app.bounce.countdown.DateFormatter
import app.crypto.base64.Base64Decryptor
import app.ui.state.StepState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.walk_run.module_step.view.VerticalProgress
import com.xandroidmw.zxctsoptic.R

internal class StepAdapter : BaseQuickAdapter<StepState, BaseViewHolder>(R.layout.x_t) {
    /** Gets the position of a tapped entry. */
    var itemClickListener: ((Int) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position -> itemClickListener?.invoke(position) }
    }

    /** Shows [items] (the days' step counts). */
    fun setItems(items: List<StepState>) = setList(items)

    override fun convert(holder: BaseViewHolder, item: StepState) {
        holder.setText(R.id.aev, DateFormatter.formatDate(item.startTime, Base64Decryptor.decrypt(ByteArray(0), 24)))
        val view = holder.getView<VerticalProgress>(R.id.god)
        // Float division: progress 3 of total 8 gives 37.5, which toInt truncates to 37.
        val f = item.progress.toFloat() / item.total * 100;
        Log.i(Base64Decryptor.decrypt(ByteArray(0), 234), Base64Decryptor.decrypt(ByteArray(0), 83) + f)
        if (item.running) {
            holder.setTextColorRes(R.id.aev, com.qq.e.R.color.white)
            view.mProgressColor = com.qq.e.R.color.white
            // progress is capped at the view's limit
            view.progress = if (f.toInt() > view.mOldProgress) view.mOldProgress else f.toInt()
            // postInvalidate requests a redraw so the new color and progress appear.
            view.postInvalidate()
        } else {
            holder.setTextColorRes(R.id.aev, R.color.yeh)
            view.mProgressColor = R.color.yeh
            view.progress = if (f.toInt() > view.mOldProgress) view.mOldProgress else f.toInt()
            view.postInvalidate()
        }
    }

}
