/*
 * Shows a transparent dialog that sums up one sleep span. It reads a start time and an end time in
 * milliseconds from its arguments, prints each as a formatted date, and prints their difference as
 * hours and zero-padded minutes. Both the action button and the icon close the dialog without
 * reporting a result.
 */
package app.sleep.dialog.timer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.main.ListItemBindingBase
import app.base.dialog.BaseDialogFragment
import app.bounce.countdown.DateFormatter
import app.crypto.base64.Base64Decryptor
import oO0O0O0.oo00OOOO.o000OOO

/**
 * 睡眠时间
 */
class SleepTimeDialog : BaseDialogFragment() {
    override fun onDialogShown() {}

    companion object SleepTimeDialogFactory {
        init {
            // decoded once when the class loads; the results are not kept
            o000OOO.oOooo0O(byteArrayOf(), 96)
            Base64Decryptor.decodeBase64(byteArrayOf(), 36)
            Base64Decryptor.decodeBase64(byteArrayOf(), 113)
        }
    }

    override fun getThemeResId(): Int {
        return -1
    }

    override fun getAnimationResId(): Int {
        return -1
    }

    override fun createBackground(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        // Kept in the field so onActivityCreated can fill the three text views and attach the
        // click listeners.
        binding = ListItemBindingBase.inflate(inflater, container, false)
        return binding
    }

    lateinit var binding: ListItemBindingBase

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no arguments the elvis fallback gives 0, and a bundle lacking the key also returns
        // 0 from getLong, so a missing time prints as the epoch.
        val startTimeInMillis = arguments?.getLong(Base64Decryptor.decodeBase64(byteArrayOf(), 100)) ?: 0L
        val endTimeInMillis = arguments?.getLong(o000OOO.oOooo0O(byteArrayOf(), 41)) ?: 0L

        binding.tertiaryText.text = DateFormatter.formatDate(startTimeInMillis, o000OOO.oOooo0O(byteArrayOf(), 173))
        binding.secondaryText.text = DateFormatter.formatDate(endTimeInMillis, Base64Decryptor.decodeBase64(byteArrayOf(), 122))

        // Integer division drops the remainder at each step: 5,430,000 ms gives 5,430 s, then 90
        // min, then 1 h.
        val diffInMillis = endTimeInMillis - startTimeInMillis
        val diffInSeconds = diffInMillis / 1000
        val diffInMinutes = diffInSeconds / 60
        val diffInHours = diffInMinutes / 60

        // Hours are neither padded nor capped, while minutes always show two digits, so 90 minutes
        // prints "1:30" and 1,500 minutes prints "25:00".
        binding.primaryText.text = "$diffInHours:${"%02d".format(diffInMinutes % 60)}"

        binding.actionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Closes the dialog even if state has already been saved, and sends no button
                // result.
                dismissAllowingStateLoss()
            }
        })
        binding.iconView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
