/*
 * Shows a console screen with a checkbox bound to a stored boolean and a list of three info rows.
 * createBinding inflates the layout, sets the checkbox from PrefStore under PrefKeys.activeKey and
 * then attaches ToggleListener. The base fragment reads the list through recyclerView and fills it
 * from loadItems. Each row extends AbstractItem, which fetches the current configuration and its
 * listConfig field and passes both to the row's formatItem. If either value is missing, the row
 * returns a decoded fallback string instead.
 */
package app.console.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.model.AppConfig2
import app.config.AppConfig
import app.config.ConfigStore
import app.crypto.base64.Base64Decryptor
import app.debug.AppInitializer
import app.prefs.PrefStore
import app.strings.lookup.codes.decoder.StringDecoder
import app.sync.worker.PrefKeys
import app.tables.databinding.BaseListBinding
import app.time.OpenTimeManager

class ConsoleHomeFragment : BaseConsoleFragment() {

    /**
     * Assigned only in createBinding, so reading recyclerView before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BaseListBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = BaseListBinding.inflate(inflater, container, false)

        // The stored state is applied before the listener is attached, so restoring it does not
        // fire ToggleListener.
        binding.checkBox.isChecked =
            PrefStore.getBoolean(PrefKeys.activeKey, default = false)
        binding.checkBox.setOnCheckedChangeListener(ToggleListener)

        return binding
    }

    override val recyclerView: RecyclerView
        get() = binding.recyclerView
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onReset() {}

    override suspend fun loadItems(): ArrayList<Item> {
        return ArrayList<Item>(2).apply {
            addItem(DeviceItem())
            addItem(CountItem())
            addItem(ClientInfoItem())
        }
    }

    /** Info row whose value is derived from a field of the current configuration. */
    abstract class AbstractItem<F : Any>(title: CharSequence) : InfoItem(title) {
        override suspend fun resolveValue(): CharSequence? {
            val config = ConfigStore.currentConfig()
            if (config == null) {
                return StringDecoder.decode(byteArrayOf(), 165)
            }
            // The cast below is unchecked: a listConfig of another type only fails with
            // ClassCastException when a FieldItem's formatItem receives it.
            val rawField = config.listConfig ?: return Base64Decryptor.decodeBase64(byteArrayOf(), 164)

            @Suppress("UNCHECKED_CAST")
            val fieldValue = rawField as F

            return formatItem(config, fieldValue)
        }

        abstract suspend fun formatItem(config: AppConfig, field: F): CharSequence?
    }

    /**
     * Fixes F to AppConfig2, so the three rows receive listConfig already typed.
     */
    abstract class FieldItem(title: CharSequence) : AbstractItem<AppConfig2>(title)

    class DeviceItem : FieldItem(StringDecoder.decode(byteArrayOf(), 40)
    ) {
        override suspend fun formatItem(config: AppConfig, field: AppConfig2): CharSequence {
            // Ignores both config and field and reports the consent flag as "true" or "false".
            return AppInitializer.hasPrivacyConsent().toString()
        }
    }

    class CountItem : FieldItem(Base64Decryptor.decodeBase64(byteArrayOf(), 131)
    ) {
        override suspend fun formatItem(config: AppConfig, field: AppConfig2): CharSequence {
            val count = field.registrationId
            // Concatenating with an empty string turns the registrationId into text, e.g. 7
            // becomes "7".
            return "" + count
        }
    }

    class ClientInfoItem : FieldItem(Base64Decryptor.decodeBase64(byteArrayOf(), 59)
    ) {
        override suspend fun formatItem(config: AppConfig, field: AppConfig2): CharSequence {
            val time = OpenTimeManager.getInstance().firstActiveAt
            // A missing firstActiveAt gives null?.toString(), which is null, and calling
            // toString() on that null yields the text "null".
            return time?.toString().toString()
        }
    }

    companion object
}
