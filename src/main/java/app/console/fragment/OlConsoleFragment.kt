/*
 * Builds a console screen that lists diagnostic text items, each reading one section of the
 * current app config and rendering it as a single line of text. createBinding inflates the layout
 * and keeps it, and the RecyclerView and header both come from that kept binding. loadItems builds
 * the list of probes. Every probe extends TextProbe, whose loadText fetches the config, picks a
 * section through resolve and passes it to onEvaluate only when both are present. Several probes
 * also suspend on an Rx delay source or on record counts from RecordStore before joining their
 * values into one StringBuilder.
 */
package app.console.fragment

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.config.ConfigStore
import app.config.bean.ExtraConfig
import app.config.bean.ListConfig
import app.config.bean.OlConfig
import app.config.bean.TabConfig
import app.config.bean.UpdateInfo
import app.data.DelayRepository
import app.tables.databinding.TextListBinding
import app.record.RecordStore
import com.tz.gg.appproxy.config.bean.WinMsg
import kotlinx.coroutines.rx2.await

class OlConsoleFragment : BaseConsoleFragment() {

    /**
     * Assigned only in createBinding; onActivityCreated and getRecyclerView read it, so they must
     * run after createBinding, or the lateinit access throws.
     */
    lateinit var binding: TextListBinding

    /**
     * Keeps the inflated binding in the field and also returns it, so the base class and this
     * fragment hold the same instance. The layout is not attached to the group here.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        val value = TextListBinding.inflate(inflater, group, false)
        binding = value
        return value
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the header item after super has run, which relies on createBinding having already
        // filled the binding field.
        binding.item = oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 211)
    }

    override fun getRecyclerView(): RecyclerView = binding.list

    /**
     * Thirteen probes are passed to addItem in this fixed order, and the list is sized for 16 so
     * these adds need no regrowth.
     */
    override suspend fun loadItems(): ArrayList<BaseConsoleFragment.Item> {
        val list = ArrayList<BaseConsoleFragment.Item>(16)
        addItem(list, FirstDelayCi())
        addItem(list, ListToStringCheck())
        addItem(list, TypeSummary())
        addItem(list, ListSizeProbe())
        addItem(list, ObjectProbe())
        addItem(list, PairCheck())
        addItem(list, CateTypeCountProbe())
        addItem(list, ItemCountCheck())
        addItem(list, FirstTagCheck())
        addItem(list, DetailCheck())
        addItem(list, ItemSummaryCheck())
        addItem(list, StatusCheck())
        addItem(list, TextCheck())
        return list
    }

    /**
     * Item whose text is built from a value resolved out of the current config.
     */
    abstract class TextProbe<F>(title: CharSequence) : BaseConsoleFragment.TextItem(title) {

        /**
         * Returns one fallback text when there is no current config and a second fallback when the
         * config lacks the probed section. Only a non-null config and a non-null resolved value
         * reach onEvaluate, so subclasses never see null parameters.
         */
        override suspend fun loadText(): CharSequence {
            val config = ConfigStore.current()
            return if (config == null) {
                Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 86)
            } else {
                val value = resolve(config)
                if (value == null) {
                    oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 254)
                } else {
                    onEvaluate(config, value)
                }
            }
        }

        /**
         * Receives the whole config as well as the resolved section, so an implementation can read
         * other sections besides its own.
         */
        abstract suspend fun onEvaluate(config: AppConfig, param: F): CharSequence

        /**
         * Picks one section out of the config; returning null makes loadText show its second
         * fallback instead of calling onEvaluate.
         */
        abstract fun resolve(config: AppConfig): F?
    }

    /**
     * Resolves the olConfig section for the eight probes built on it, so a missing olConfig gives
     * the same fallback for all of them.
     */
    abstract class ResolvedProbe(title: CharSequence) : TextProbe<OlConfig>(title) {
        override fun resolve(config: AppConfig): OlConfig? = config.olConfig
    }

    class FirstDelayCi : ResolvedProbe(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 97)) {

        /**
         * Computes six elapsed-time strings one after another, each suspending on its own call to
         * the delay source. The first starts the builder, the next four go through the helper
         * calls, and the sixth is appended last after one more separator.
         */
        override suspend fun onEvaluate(config: AppConfig, param: OlConfig): CharSequence {
            val first = getDelayStatus(param.firstDelay, oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 186))
            val second = getDelayStatus(param.secondDelay, oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 85))
            val third = getDelayStatus(
                param.thirdDelay,
                Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 232)
            )
            val fourth = getDelayStatus(param.fourthDelay, oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 216))
            val fifth = getDelayStatus(param.fifthDelay, oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 209))
            val sixth = getDelayStatus(
                param.sixthDelay,
                Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 192)
            )
            val builder = StringBuilder().append(first)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.o0OOO000(byteArrayOf(), 201, builder, second)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oOOo0oO(byteArrayOf(), 0, builder, third)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.o0OOO000(byteArrayOf(), 154, builder, fourth)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.o0OOO000(byteArrayOf(), 219, builder, fifth)
            return builder.append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 201)).append(sixth).toString()
        }

        /**
         * Maps the current value from DelayRepository to the label followed by the difference from
         * the given delay. For example, a current value of 5000 and a delay of 3000 give the label
         * followed by 2000. The await suspends until the Rx Single emits, and an error from the
         * Single is thrown here.
         */
        suspend fun getDelayStatus(delay: Long, label: String): String {
            val single = DelayRepository.get().map { now: Long -> label + (now - delay) }
            return single.await()
        }
    }

    class ListToStringCheck : TextProbe<UpdateInfo>(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 51)) {
        override fun resolve(config: AppConfig): UpdateInfo? = config.updateInfo

        /**
         * Appends the detail field after the object's own toString and a separator, then closes
         * the text with a square bracket.
         */
        override suspend fun onEvaluate(config: AppConfig, param: UpdateInfo): CharSequence {
            return param.toString() +
                Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 219) +
                param.detail + "]"
        }
    }

    class TypeSummary : TextProbe<TabConfig>(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 64)) {
        override fun resolve(config: AppConfig): TabConfig? = config.tabConfig

        /**
         * Each tab may be missing; the safe call then appends the text null for that tab instead
         * of failing. The tab types appear in order from first to fourth, and a closing brace ends
         * the text.
         */
        override suspend fun onEvaluate(config: AppConfig, param: TabConfig): CharSequence {
            return StringBuilder()
                .append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 133))
                .append(param.firstTab?.type)
                .append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 167))
                .append(param.secondTab?.type)
                .append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 84))
                .append(param.thirdTab?.type)
                .append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 30))
                .append(param.fourthTab?.type)
                .append('}')
                .toString()
        }
    }

    class ListSizeProbe : TextProbe<ListConfig>(
        Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 235)
    ) {
        override fun resolve(config: AppConfig): ListConfig? = config.listConfig

        override suspend fun onEvaluate(config: AppConfig, param: ListConfig): CharSequence {
            // A null items list counts as zero, so the probe still shows a number instead of
            // falling back.
            val count = param.items?.size ?: 0
            return Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 196) + count
        }
    }

    class ObjectProbe : TextProbe<ExtraConfig>(
        Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 65)
    ) {
        override fun resolve(config: AppConfig): ExtraConfig? = config.extraConfig

        override suspend fun onEvaluate(config: AppConfig, param: ExtraConfig): CharSequence {
            // Wraps the section's own toString in braces; the output depends entirely on how
            // ExtraConfig formats itself.
            return "{$param}"
        }
    }

    class PairCheck : ResolvedProbe(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 161)) {

        /**
         * Reads the same primaryText and secondaryText fields that DetailCheck also shows. Both go
         * through the same helper with the builder, and pairExtra is appended after a final
         * separator.
         */
        override suspend fun onEvaluate(config: AppConfig, param: OlConfig): CharSequence {
            val primary = param.primaryText
            val secondary = param.secondaryText
            val builder = StringBuilder()
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oOOo0oO(byteArrayOf(), 48, builder, primary)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oOOo0oO(byteArrayOf(), 120, builder, secondary)
            return builder.append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 6))
                .append(param.pairExtra)
                .toString()
        }
    }

    /**
     * Counts the messages per category type.
     */
    class CateTypeCountProbe : TextProbe<List<WinMsg>>(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 36)) {
        override fun resolve(config: AppConfig): List<WinMsg>? = config.winMessages

        override suspend fun onEvaluate(config: AppConfig, param: List<WinMsg>): CharSequence {
            // An empty message list gives a fixed text, and a non-empty one gives the total count
            // followed by a per-type tally.
            return if (param.isNullOrEmpty()) {
                oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 227)
            } else {
                // Tallies messages by cateType. For example, types a, b, a give a=2 and b=1, and
                // the total is 3. Entries come out in ArrayMap's internal key order, not in the
                // order the messages arrive.
                val grouped = ArrayMap<String, Int>(4)
                for (message in param) {
                    val count = grouped[message.cateType] ?: 0
                    grouped[message.cateType] = count + 1
                }
                val builder = StringBuilder()
                for (entry in grouped.entries) {
                    // The separator goes only between entries, because the builder is still empty
                    // before the first one.
                    if (builder.isNotEmpty()) {
                        builder.append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 196))
                    }
                    builder.append(entry.key)
                    builder.append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 235))
                    builder.append(entry.value)
                }
                Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 141) + param.size +
                    Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 177) +
                    builder.toString() + "}"
            }
        }
    }

    class ItemCountCheck : ResolvedProbe(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 152)) {

        /**
         * The itemLimit is shown in parentheses after the awaited record count. This lets the
         * count read from the database appear beside the configured limit.
         */
        override suspend fun onEvaluate(config: AppConfig, param: OlConfig): CharSequence {
            val limit = param.itemLimit
            val dao = RecordStore.dao()
            val bytes = byteArrayOf()
            for (i in 14 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (25 xor bytes[0].toInt()).toByte()
            // Suspends until the DAO's Rx result emits, so this item's text is not built until the
            // count query finishes.
            val count = dao.count(String(bytes, Charsets.UTF_8)).await()
            // A null itemEntries list stays null and reaches the helper as null, while an empty
            // list becomes an empty string through joinItems.
            val entries = param.itemEntries?.let { joinItems(it) }
            val builder = StringBuilder()
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oOOo0oO(byteArrayOf(), 70, builder, entries)
            return builder.append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 167))
                .append(count)
                .append('(')
                .append(limit)
                .append(')')
                .toString()
        }
    }

    class FirstTagCheck : ResolvedProbe(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 224)) {

        override suspend fun onEvaluate(config: AppConfig, param: OlConfig): CharSequence {
            // Shows tagId, the joined tag titles, the awaited record count and tagLimit in that
            // order.
            val entries = param.tagEntries?.let { joinItems(it) }
            val dao = RecordStore.dao()
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (238 xor bytes[0].toInt()).toByte()
            val count = dao.count(String(bytes, Charsets.UTF_8)).await()
            val limit = param.tagLimit
            val builder = StringBuilder()
            builder.append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 160))
            builder.append(param.tagId)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oOOo0oO(byteArrayOf(), 0, builder, entries)
            val result = builder.append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 197))
                .append(count)
                .append('(')
                .append(limit)
            // The builder is handed to the helper call rather than turned into a string here.
            return Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oO0OO0oo(byteArrayOf(), 31, result)
        }
    }

    class DetailCheck : ResolvedProbe(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 149)) {

        /**
         * Reads the detail fields and the shared primary and secondary texts, then suspends once
         * for a record count. It appends the id, title, entries, count with limit, the primary
         * text, the detail text and finally the secondary text, in that order.
         */
        override suspend fun onEvaluate(config: AppConfig, param: OlConfig): CharSequence {
            val limit = param.detailLimit
            val dao = RecordStore.dao()
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (152 xor bytes[0].toInt()).toByte()
            val count = dao.count(String(bytes, Charsets.UTF_8)).await()
            val title = param.detailTitle
            val primary = param.primaryText
            val secondary = param.secondaryText
            val detail = param.detailText
            val entries = param.detailEntries?.let { joinItems(it) }
            val builder = StringBuilder()
            builder.append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 122))
            builder.append(param.detailId)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.o0OOO000(byteArrayOf(), 22, builder, title)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.o0OOO000(byteArrayOf(), 33, builder, entries)
            builder.append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 185))
            builder.append(count)
            builder.append('(')
            builder.append(limit)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oOOo0oO(byteArrayOf(), 177, builder, primary)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.o0OOO000(byteArrayOf(), 214, builder, detail)
            return builder.append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 73))
                .append(secondary)
                .toString()
        }
    }

    class ItemSummaryCheck : ResolvedProbe(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 79)) {

        /**
         * Runs two DAO count queries in sequence; the second passes an extra argument of 0. In the
         * output, secondCount is placed before firstCount, the reverse of the order they were
         * fetched.
         */
        override suspend fun onEvaluate(config: AppConfig, param: OlConfig): CharSequence {
            val entries = param.summaryEntries?.let { joinItems(it) }
            val key = param.summaryKey
            val dao = RecordStore.dao()
            val bytes = byteArrayOf()
            for (i in 14 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (4 xor bytes[0].toInt()).toByte()
            val firstCount = dao.count(String(bytes, Charsets.UTF_8)).await()
            val otherDao = RecordStore.dao()
            val otherBytes = byteArrayOf()
            for (i in 17 downTo 1) {
                otherBytes[i] = (otherBytes[i].toInt() xor otherBytes[i - 1].toInt()).toByte()
            }
            otherBytes[0] = (otherBytes[0].toInt() xor 51).toByte()
            val secondCount = otherDao.count(String(otherBytes, Charsets.UTF_8), 0).await()
            val builder = StringBuilder()
            builder.append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 236))
            builder.append(param.summaryId)
            builder.append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 65))
            builder.append(param.summaryName)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.o0OOO000(byteArrayOf(), 130, builder, entries)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.o0OOO000(byteArrayOf(), 231, builder, key)
            val result = builder.append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 116))
                .append(secondCount)
                .append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 76))
                .append(firstCount)
            return Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oO0OO0oo(byteArrayOf(), 80, result)
        }
    }

    class StatusCheck : ResolvedProbe(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 167)) {

        override suspend fun onEvaluate(config: AppConfig, param: OlConfig): CharSequence {
            // Shows statusId, the joined status titles and one awaited record count, then passes
            // the builder to the helper to finish the text.
            val entries = param.statusEntries?.let { joinItems(it) }
            val dao = RecordStore.dao()
            val bytes = byteArrayOf()
            for (i in 12 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (181 xor bytes[0].toInt()).toByte()
            val count = dao.count(String(bytes, Charsets.UTF_8)).await()
            val builder = StringBuilder()
            builder.append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 244))
            builder.append(param.statusId)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.o0OOO000(byteArrayOf(), 182, builder, entries)
            val result = builder.append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 20)).append(count)
            return Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oO0OO0oo(byteArrayOf(), 92, result)
        }
    }

    class TextCheck : ResolvedProbe(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 197)) {

        override suspend fun onEvaluate(config: AppConfig, param: OlConfig): CharSequence {
            // A null textEntries list makes entries null, and string concatenation then writes it
            // as the text null before the closing brace.
            val entries = param.textEntries?.let { joinItems(it) }
            return oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 14) + param.textId +
                oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 17) + entries + "}"
        }
    }

    companion object {

        /**
         * Joins entry titles with the default comma-and-space separator, so titles A and B give
         * "A, B". An empty list returns an empty string right away.
         */
        private fun joinItems(items: List<OlConfig.Entry>): String =
            if (items.isEmpty()) "" else items.joinToString(transform = { it.title })
    }
}
