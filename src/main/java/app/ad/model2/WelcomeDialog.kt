/*
 * Shows an agreement dialog that takes 80% of the screen width and cannot be cancelled. Its agree
 * and disagree buttons each set a dialog result and dismiss it. Agreeing stores the current time
 * in two key-value stores and starts the launcher proxy. Disagreeing dispatches an event first.
 * Once the activity exists, the dialog binds an activity-scoped view model, fills its agreement
 * and privacy-policy link values, and lists at most two icon entries through the nested adapter
 * and view holder.
 */
package app.ad.model2

import app.main.home.databinding.ItemWelcomeBinding
import app.main.home.databinding.WelcomeBinding
import app.prefs2.PrefsStore
import app.base.dialog.BaseDialogFragment
import app.base.lib.core.common.adapter.BaseBindingAdapter
import app.base.lib.core.common.adapter.BaseBindingViewHolder
import app.ui.base.AppComponentHolder
import app.base.common.util.ScreenUtils as PhoneUtils
import app.base.KeyValueStore as KvStore
import app.crypto.base64.Base64Decryptor
import app.debug.AppInitializer
import app.debug.EventDispatcher
import app.sdk.config.LauncherProxy
import com.xandroidmw.zxctsoptic.R
import oO0O0O0.oo00OOOO.o000OOO

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import kotlin.math.roundToInt

class WelcomeDialog : BaseDialogFragment() {

    /**
     * Set in createBinding and read in onActivityCreated, so the view must be created before that
     * callback runs.
     */
    private lateinit var binding: WelcomeBinding

    /**
     * Lazy and keyed to the host activity, so it is created on first access in onActivityCreated
     * and outlives this dialog once it is dismissed.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[AgreementViewModel::class.java]
    }

    override fun getDialogWidth(): Int {
        val width = PhoneUtils.getScreenWidth().toFloat()
        // For a 1080-pixel-wide screen this gives 864.
        return (width * 0.8f).roundToInt()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = WelcomeBinding.inflate(inflater, container, false)
        binding.btnAgree.setOnClickListener {
            setResult(DialogInterface.BUTTON_POSITIVE)
            // One timestamp is written to both stores so they hold the same value, and the
            // launcher proxy starts only after both writes.
            val nowTime = System.currentTimeMillis()
            PrefsStore.getInstance().saveAgreeTime(nowTime)
            KvStore.putLong(o000OOO.oOooo0O(byteArrayOf(), 146), nowTime)
            LauncherProxy.start()
            // Unlike plain dismiss, this does not throw when the host's state has already been
            // saved.
            dismissAllowingStateLoss()
        }
        binding.btnDisagree.setOnClickListener {
            // The event goes out before the negative result is set and the dialog closes.
            EventDispatcher.dispatch(
                Base64Decryptor.decodeBase64(byteArrayOf(), 134),
                mapOf(o000OOO.oOooo0O(byteArrayOf(), 38) to
                        Base64Decryptor.decodeBase64(byteArrayOf(), 120)
                )
            )
            setResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.dispatch(
            o000OOO.oOooo0O(byteArrayOf(), 168),
            mapOf(
                Base64Decryptor.decodeBase64(byteArrayOf(), 19) to
                        o000OOO.oOooo0O(byteArrayOf(), 51)
            )
        )
        // Gives the layout access to the link values that the view model receives below.
        binding.setViewModel(viewModel)

        // The agreement link is a decoded prefix with the app name from the initializer's lazy
        // value appended.
        viewModel.userAgreementLink.setValue(Base64Decryptor.decodeBase64(byteArrayOf(), 246) + AppInitializer.appNameLazy.value)

        viewModel.privacyPolicyLink.setValue(viewModel.buildLinkedText(AppComponentHolder.getString(R.string.qcx)))
        // Without this movement method, links in the content text would not react to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        // Each key maps to an icon, a title and a description; unknown keys get an empty entry
        val itemKeys = arrayOf<String>()
        val items = ArrayList<AdKey>(2)
        // minOf stops at the end of itemKeys and never adds more than two entries, which matches
        // the list's initial capacity.
        for (i in 0 until minOf(2, itemKeys.size)) {
            val key = itemKeys[i]
            val application = AppComponentHolder.baseAppComponent.application()
            val item = when (key) {
                Base64Decryptor.decodeBase64(byteArrayOf(), 216) -> AdKey(
                    R.mipmap.khq,
                    application.getString(R.string.ibr),
                    application.getString(R.string.lbg),
                    key
                )
                o000OOO.oOooo0O(byteArrayOf(), 167) -> AdKey(
                    R.mipmap.ysv,
                    application.getString(R.string.bf9),
                    application.getString(R.string.nl1),
                    key
                )
                o000OOO.oOooo0O(byteArrayOf(), 213) -> AdKey(
                    R.mipmap.gl_,
                    application.getString(R.string.kb3),
                    application.getString(R.string.ztk),
                    key
                )
                else -> AdKey(0, "", "", key)
            }
            items.add(item)
        }
        binding.rvItems.layoutManager=LinearLayoutManager(requireContext())
        binding.rvItems.adapter=WelcomeAdapter(requireContext(), items.toList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so only the two buttons dismiss
        // it.
        setCancelable(false)
    }

    override fun onDismissed() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    class WelcomeAdapter(context: Context, list: List<AdKey>) :
        BaseBindingAdapter<ItemViewHolder, AdKey>(context, list) {
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            // A null item leaves the row unbound.
            if (item != null) {
                holder.bind(item)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            // The row is inflated without being attached, because the RecyclerView attaches it
            // itself.
            return ItemViewHolder(
                ItemWelcomeBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }

    }

    class ItemViewHolder(itemBinding: ItemWelcomeBinding) :
        BaseBindingViewHolder(itemBinding) {
        /**
         * executePendingBindings applies the item at once instead of on the next frame, so the row
         * shows it as soon as it is bound.
         */
        fun bind(ad: AdKey) {
            (binding as ItemWelcomeBinding).setItem(ad)
            (binding as ItemWelcomeBinding).executePendingBindings()
        }

        /**
         * Any item that is not an AdKey makes this cast throw ClassCastException.
         */
        override fun onBind(item: Any, position: Int) {
            bind(item as AdKey)
        }

    }

    companion object

}
