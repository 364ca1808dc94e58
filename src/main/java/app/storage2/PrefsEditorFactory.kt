/*
 * Creates an editor on PrefsStore.preferences for PrefsStore's lazy editor.
 */
package app.storage2

import android.content.SharedPreferences

class PrefsEditorFactory : () -> SharedPreferences.Editor {
    override fun invoke(): SharedPreferences.Editor {
        return PrefsStore.preferences.edit()
    }
}
