/*
 * Wraps one key and string value as a function that writes them into a given SharedPreferences
 * editor, leaving commit or apply to the caller.
 */
package app.prefs3

import android.content.SharedPreferences

internal class PutStringEdit(
    private val key: String,
    private val value: String
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.apply {
            putString(key, value)
        }
    }

}
