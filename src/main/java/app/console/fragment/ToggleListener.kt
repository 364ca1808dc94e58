package app.console.fragment

import android.widget.CompoundButton
import app.data.store.local.prefs.settings.SettingsStore
import app.sync.worker.PrefKeys

object ToggleListener: CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SettingsStore.put(PrefKeys.activeKey, isChecked)
    }
}
