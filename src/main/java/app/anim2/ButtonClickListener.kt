package app.anim2

import android.view.View

internal class ButtonClickListener(private val fragment: AnimFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.finishActivity()
    }
}
