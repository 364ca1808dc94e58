/*
 * Builds a console screen that lists asset file names and two values read from an XML resource
 * loader in a RecyclerView. createBinding inflates the layout and stores the TextListBinding in a
 * field, which getRecyclerView and onActivityCreated then read, so it must run before them.
 * buildConsoleItems suspends, does the asset listing and loader reads on Dispatchers.IO, and
 * returns the two ResolvedSplitter items first, then one DashSplitter per asset name. Each item's
 * nextPart supplies a second piece of text: DashSplitter cuts its own text at the first dash,
 * while ResolvedSplitter asks the shared loader.
 */
package app.console.fragment

import Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.tables.databinding.TextListBinding
import app.tables.reflect.XmlResourceLoader
import com.xandroidmw.zxctsoptic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oO0O0O0.oo00OOOO.o000OOO

class WbVerConsoleFragment : BaseConsoleFragment() {

    override fun onConsoleReady() {

    }

    /**
     * The binding is kept in the lateinit field as well as returned, because getRecyclerView and
     * the title setter read it from there.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.m7g, container, false, null)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(o0oo0000.o0oo0000(byteArrayOf(), 90))
    }

    lateinit var binding: TextListBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getRecyclerView(): RecyclerView = binding.list

    override suspend fun buildConsoleItems(): ArrayList<ConsoleItem> {
        val context = requireActivity()
        val assets = withContext(Dispatchers.IO) {
            val bytes = byteArrayOf()
            // Rebuilds the folder name in place from back to front, xoring each byte with the one
            // before it, then xoring the first byte with 18; going backwards keeps each
            // predecessor unchanged when it is used.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (18 xor bytes[0].toInt()).toByte()
            context.assets.list(String(bytes, Charsets.UTF_8))
        }
        // The capacity is the asset count plus room for the two resolved items, so a null listing
        // gives 2 and three assets give 5.
        val items = ArrayList<ConsoleItem>((assets?.size ?: 0) + 2)


        val loader = XmlResourceLoader(
            key = o000OOO.oOooo0O(byteArrayOf(), 109),
            name = o0oo0000.o0oo0000(byteArrayOf(), 212),
        )

        val array = withContext(Dispatchers.IO) { loader.entries }
        // Both resolved items are added only when the loader returns entries, so a null or empty
        // result leaves only the asset items.
        if (!array.isNullOrEmpty()) {
            addItem(
                items,
                ResolvedSplitter(
                text = o000OOO.oOooo0O(byteArrayOf(), 45),
                loader = loader,
                index = o0oo0000.o0oo0000(byteArrayOf(), 178)
            ),
            )
            addItem(
                items,
                ResolvedSplitter(
                    text = o000OOO.oOooo0O(byteArrayOf(), 108),
                    loader = loader,
                    index = o000OOO.oOooo0O(byteArrayOf(7), 115)
                ),
            )
        }

        if (assets != null) {
            for (s in assets) {
                addItem(items, DashSplitter(s))
            }
        }

        return items
    }

    class DashSplitter(
        text: CharSequence,
    ) : InfoItem(text) {
        // Keeps the part before the first '-' as the text and returns the part after it.
        override suspend fun nextPart(): CharSequence? {
            // For example, "abc-def-g" leaves text as "abc" and returns "def-g"; a second call
            // finds no dash in "abc" and returns defaultValue.
            val index = text.indexOf('-')
            if (index != -1) {
                val head = text.subSequence(0, index)
                val tail = text.subSequence(
                    startIndex = index + 1,
                    endIndex = text.length,
                )
                text = head
                return tail
            }
            return defaultValue
        }

    }

    class ResolvedSplitter(
        text: CharSequence,
        private val loader: XmlResourceLoader,
        private val index: String
    ) : InfoItem(text) {

        /**
         * Looks the value up on every call with the key fixed at construction and never changes
         * text.
         */
        override suspend fun nextPart(): CharSequence? {
            return loader.getValue(index)
        }
    }

    companion object
}
