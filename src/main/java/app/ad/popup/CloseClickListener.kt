/*
 * Handles the popup's close button by reporting AdStatus.CLOSE to the fragment's listener before
 * dismissing its host screen.
 */
package app.ad.popup

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 类 CloseClickListener
 * 用途：关闭图标按钮点击回调。
 */
internal class CloseClickListener(private val owner: AdDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.statusListener.accept(AdStatus.CLOSE)
        owner.dismissHost()
    }
}
