/*
 * Shows a short, centred toast whose view is a custom TextView, using the application context.
 */
package app.ui.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.xandroidmw.zxctsoptic.R
import app.ui.base.AppComponentHolder

//提示消息
fun showToast(message: String?) {
    // A null message shows nothing.
    message?.let {
        val toast = Toast(getAppContext())
        // Inflated with no parent, so the TextView becomes the toast's whole view.
        val root = LayoutInflater.from(getAppContext()).inflate(R.layout.p04, null) as TextView
        root.text = it
        toast.view = root
        toast.setDuration(Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER,0,0)
        toast.show()
    }
}

fun getAppContext(): Context {
    return AppComponentHolder.baseAppComponent.context().applicationContext
}
