package app.console.fragment

import android.content.DialogInterface
import android.widget.EditText
import app.crypto.base64.Base64Decryptor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PasswordConfirmListener(
    val task: PasswordPromptTask,
    val input: EditText
) : DialogInterface.OnClickListener {


    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        val password = input.text.toString()

        // 验证密码
        dialog.dismiss()
        input.setText("")

        val sdf =  SimpleDateFormat(Base64Decryptor.decodeBase64(byteArrayOf(), 113), Locale.getDefault())
        val date =sdf.format(Date())
        val enteredPassword = buildString {
            // 逐字节异或还原内嵌字符串
            val values = byteArrayOf()
            for (index in 8 downTo 1) {
                values[index] = (values[index].toInt() xor values[index - 1].toInt()).toByte()
            }
            values[0] = (values[0].toInt() xor 227).toByte()
            append(String(values, Charsets.UTF_8))

            append(date)

            val values1 = byteArrayOf(-70)
            values1[0] = (values1[0].toInt() xor 140).toByte()
            append(String(values1, Charsets.UTF_8))
        }

        if (password == enteredPassword) {
            task.store.encode(task.key, true)
            task.launchPasswordDialog()
        }
    }

}
