package app.console.fragment

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.crypto.base64.Base64Decryptor
import com.tencent.mmkv.MMKV
import app.strings.lookup.codes.decoder.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.jvm.internal.Lambda

/**
 * 密码验证逻辑相关
 */

class PasswordPromptTask(
     val activity: FragmentActivity
) : Runnable {
    var pressCount = 0
    var dialog: AlertDialog? = null
    val key = StringDecoder.decode(byteArrayOf(), 3)
    val threshold = 8
    val store = MMKV.defaultMMKV()

    override fun run() {
        pressCount++
        if (pressCount < threshold) return

        if(activity.isDestroyed) return

        if (!store.decodeBool(key)) {
            if (dialog == null) {
                val input = EditText(activity)
                input.hint = Base64Decryptor.decodeBase64(byteArrayOf(), 125)
                input.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20)) // 限制输入长度

                dialog = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
                    .setTitle(StringDecoder.decode(byteArrayOf(), 142))
                    .setView(input)
                    .setPositiveButton(Base64Decryptor.decodeBase64(byteArrayOf(), 207), PasswordConfirmListener(this, input))
                    .create()
                dialog?.show()
            } else if (dialog != null && !dialog!!.isShowing) {
                dialog?.show()
            }
        } else {
            launchPasswordDialog()
        }
    }


    fun launchPasswordDialog() {
        val fragmentManager = activity.supportFragmentManager
        ConsoleFragment()
            .showForResult(fragmentManager, Base64Decryptor.decodeBase64(byteArrayOf(), 121))
            .subscribeBy(onNext = PromptIgnoringLambda)
    }

    object PromptIgnoringLambda : Lambda<Unit>(1), (Int) -> Unit {
        override fun invoke(p1: Int) {
        }
    }
}
