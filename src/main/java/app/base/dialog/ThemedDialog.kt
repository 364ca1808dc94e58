package app.base.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/** A dialog in the given theme. */
class ThemedDialog(context: Context, theme: Int) : AppCompatDialog(context, theme)
