/*
 * Short toast on any Context; a null message shows empty text.
 */
package app.common.utils

import android.content.Context
import android.widget.Toast

fun Context.showToast(message: String?) {
    Toast.makeText(this, message.orEmpty(), Toast.LENGTH_SHORT).show()
}
