/*
 * Builds a debug console screen in which each row is an InfoItem subclass whose suspend content()
 * assembles a line of text from app-wide singletons, stored settings and the current config
 * record. createBinding inflates the layout and keeps the binding. onActivityCreated binds the
 * FlagHolder view model, loads its state on the IO dispatcher, and only then starts mirroring its
 * enabledState into the Debugger marker, AppStateHolder and the log console switch. loadItems
 * hands the base class a fresh list of rows, and getRecyclerView gives it the list view to fill.
 * Some rows override onItemClick to open a detail dialog.
 */
package app.console.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.findActivity
import app.common.keys.KvKeys
import app.debug.AppInitializer
import app.common.util.core.Logger
import app.common.util.core.pref.PrefUtils
import app.common.util.kv.store.KvStore
import app.console.AppEnv
import app.debug.Debugger
import app.config.ConfigStore
import app.console.config.model.AdSettings
import app.tables.databinding.ItemsBinding
import app.proxy.launch.ProxySettings
import app.sdk.delegate.AppState
import app.plugin.loader.PluginManager
import app.data.AppStateHolder
import app.state.ads.AdRepository
import app.strings.builder.StringBuilders
import com.shared.strings.codec.impl.EncodedStrings
import app.strings.packed.PackedStrings
import com.tencent.mars.xlog.Log
import com.tz.gg.appproxy.AppCfgState
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 控制台Fragment，逐项列出调试信息
 */
class ConsoleFragment : BaseConsoleFragment() {

    /**
     * Assigned only in createBinding. onActivityCreated and getRecyclerView read it, so they rely
     * on createBinding having run first; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemsBinding

    /**
     * Created on first access, which happens in onActivityCreated. ViewModelProvider(this) scopes
     * the FlagHolder to this fragment rather than to its activity.
     */
    private val viewModel by lazy {
        // 使用 ViewModelProvider 获取 ViewModel
        ViewModelProvider(this).get(FlagHolder::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        // Passing false leaves the root unattached, so whoever uses the returned binding attaches
        // it. The same binding is kept in the field for later reads.
        binding = ItemsBinding.inflate(inflater, group, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 将 viewModel 绑定到布局文件
        binding.item = viewModel

        // 先在 IO 线程加载状态，之后监听开关变化
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.loadState()
            }
            // The fragment itself is the lifecycle owner here. The callback ignores its argument
            // and rereads enabledState.value, treating null as false.
            viewModel.enabledState.observe(this@ConsoleFragment, Observer<Boolean> {
                val enable = viewModel.enabledState.value ?: false
                val debugger = Debugger.instance
                // setMarker is called only when the marker differs from the new value, so repeated
                // emissions of the same value leave the Debugger untouched.
                if (debugger.hasMarker() != enable) {
                    debugger.setMarker(enable)
                }
                // The same boolean goes to three places in this order: the Debugger marker,
                // AppStateHolder.enabled, and the xlog console output switch.
                val appState = AppStateHolder.getInstance()
                appState.enabled = enable

                // 同步控制台日志输出开关
                Log.setConsoleLogOpen(enable)
            })
        }
    }

    // 返回显示console数据的 RecyclerView
    override fun getRecyclerView(): RecyclerView {
        // Reads from the binding, so it is usable only after createBinding.
        return binding.list
    }

    /**
     * Creates every row object anew on each call. The text each row shows comes from its own
     * content(), not from this method. Eighteen rows are added, so the list grows past its initial
     * capacity of 16.
     */
    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val list = ArrayList<ConsoleItem>(16)

        // Rows are passed to addItem in this sequence, starting with the header, device and
        // version rows.
        list.addItem(HeaderItem())
        list.addItem(DeviceInfoItem())
        list.addItem(VersionItem())

        list.addItem(EnvironmentItem())
        list.addItem(CpuItem())
        list.addItem(NetworkItem())
        list.addItem(MemoryItem())
        list.addItem(ConfigItem())
        list.addItem(TraceItem())
        list.addItem(ListSizeItem())
        list.addItem(FlagItem())
        list.addItem(SafeCtrItem())
        list.addItem(ModuleItem())
        list.addItem(AccountItem())

        list.addItem(TimeItem())
        list.addItem(BuildItem())
        list.addItem(ConnectionListItem())
        list.addItem(VersionNameItem())

        return list
    }

    override fun release() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Header row that joins AppEnv.summary() with a channel value read from preferences.
     */
    class HeaderItem : InfoItem(EncodedStrings.decode(byteArrayOf(), 52)) {

        override suspend fun content(): CharSequence {
            // The default is "", so a missing preference leaves nothing between the fixed prefix
            // and the closing parenthesis.
            val channel = PrefUtils.getString(context, EncodedStrings.decode(byteArrayOf(), 16), "")

            return StringBuilder()
                .append(AppEnv.summary())
                .append(PackedStrings.decode(byteArrayOf(), 42))
                .append(channel)
                .append(")")
                .toString()
        }
    }

    // 应用的版本号（VersionName）和版本代码（VersionCode）
    class VersionItem : InfoItem(PackedStrings.decode(byteArrayOf(), 34)) {
        override suspend fun content(): CharSequence {
            // Looks up this app's own package with flags 0. Any exception makes content() return a
            // fixed text directly instead of the "versionName…versionCode)" string.
            val packageInfo = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: Exception) {
                return PackedStrings.decode(byteArrayOf(), 167)
            }
            return StringBuilder()
                .append(packageInfo.versionName)
                .append(EncodedStrings.decode(byteArrayOf(), 78))
                .append(packageInfo.versionCode)
                .append(')')
                .toString()
        }
    }

    /**
     * Joins the two device identifiers from AppEnv.device, each preceded by fixed label text.
     */
    class DeviceInfoItem : InfoItem(PackedStrings.decode(byteArrayOf(), 193)) {
        override suspend fun content(): CharSequence {
            val deviceInfo = AppEnv.device
            return StringBuilder()
                .append(EncodedStrings.decode(byteArrayOf(), 181))
                .append(deviceInfo.primaryId())
                .append(PackedStrings.decode(byteArrayOf(), 152))
                .append(deviceInfo.secondaryId())
                .toString()
        }
    }

    class EnvironmentItem : InfoItem(EncodedStrings.decode(byteArrayOf(), 134)) {
        override suspend fun content(): CharSequence {
            return AppEnv.environment()
        }
    }

    /**
     * Shows the network type, then the device's network detail, closed by ")".
     */
    class NetworkItem : InfoItem(EncodedStrings.decode(byteArrayOf(), 217)) {
        override suspend fun content(): CharSequence {
            return StringBuilder()
                .append(AppEnv.networkType())
                .append(EncodedStrings.decode(byteArrayOf(), 36))
                .append(AppEnv.device.networkDetail())
                .append(")")
                .toString()
        }
    }

    class MemoryItem : InfoItem(EncodedStrings.decode(byteArrayOf(), 176)) {
        override suspend fun content(): CharSequence {
            return AppEnv.memoryInfo()
        }
    }

    class CpuItem : InfoItem(EncodedStrings.decode(byteArrayOf(), 42)) {
        override suspend fun content(): CharSequence {
            return AppEnv.cpuInfo()
        }
    }

    class ConfigItem : InfoItem(PackedStrings.decode(byteArrayOf(), 198)) {
        override suspend fun content(): CharSequence {
            val configId = AppEnv.device.configIndex()
            // The entry at configId must be an AppCfgState, or the cast throws. Its get() gives
            // the id shown at the end of the line.
            val appCfgState = AppEnv.configs.states.get(configId) as AppCfgState
            val requestedId = appCfgState.get()
            val cachedConfigId = AdRepository.instance().cachedData()
            // Three cases: no cached data gives one text, cached data with no items gives another,
            // and otherwise the item count is shown. For example, 3 items give the prefix followed
            // by "3]".
            val result = if (cachedConfigId == null) {
                PackedStrings.decode(byteArrayOf(), 252)
            } else if (cachedConfigId.items.isEmpty()) {
                PackedStrings.decode(byteArrayOf(), 49)
            } else {
                PackedStrings.decode(byteArrayOf(), 200) + cachedConfigId.items.size + "]"
            }
            // The cache state comes first, then fixed text, then the requested id, closed with
            // ')'.
            return StringBuilder()
                .append(result)
                .append(EncodedStrings.decode(byteArrayOf(), 197))
                .append(requestedId)
                .append(')')
                .toString()
        }
    }

    /**
     * Every fragment below is computed before the final when, even when there is no current
     * config. In that case the null-safe chains yield null, -1 or 50.
     */
    class TraceItem : InfoItem(PackedStrings.decode(byteArrayOf(), 35)) {
        override suspend fun content(): CharSequence {

            val record = ConfigStore.currentConfig()
            val listConfig = record?.listConfig
            // Each banner becomes "id/uuid", and joinToString separates entries with ", ". For
            // example, banners (7,"a") and (9,"b") give "7/a, 9/b". The result is null when there
            // is no list config or no banner list.
            val builder: String? =
                listConfig?.bannerList?.let {
                    it.joinToString {
                        buildString {
                            append(it.id)
                            append("/")
                            append(it.uuid)
                        }
                    }
                }

            // feeds stays null unless listConfig exists. It combines the feed name, the joined
            // feed list, a stored count and the configured limit.
            val feeds: String? = record?.listConfig?.let { config ->
                val feedText = config.feedList?.joinToString { it.toString() }
                // 就地异或还原键名
                val keyBytes = byteArrayOf()
                var index = 12
                while (index >= 1) {
                    val previous = index - 1
                    keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[previous].toInt()).toByte()
                    index = previous
                }
                keyBytes[0] = (238 xor keyBytes[0].toInt()).toByte()
                // blockingGet waits for the stored value on the coroutine's current thread. A null
                // result appends as "null".
                val feedCount = KvStore.instance().getInt(String(keyBytes, Charsets.UTF_8)).blockingGet() as Int?
                val feedLimit = config.feedLimit
                val feedBuilder = StringBuilder()
                feedBuilder.append(EncodedStrings.decode(byteArrayOf(), 124))
                feedBuilder.append(config.feedName)
                StringBuilders.appendLabeled(byteArrayOf(), 28, feedBuilder, feedText)
                // The count is followed by '(' and the limit. For example, count 3 and limit 10
                // give "3(10" before the closing label.
                feedBuilder.append(EncodedStrings.decode(byteArrayOf(), 103))
                    .append(feedCount)
                    .append('(')
                    .append(feedLimit)
                // As the last expression of the let block, the value from finishWithLabel becomes
                // feeds.
                StringBuilders.finishWithLabel(byteArrayOf(), 66, feedBuilder)
            }

            // Reads four type fields null-safely. A missing tier appends the text "null".
            val tt: String? = record?.tt
                ?.let {
                    buildString {
                        append(PackedStrings.decode(byteArrayOf(), 74))
                        append(it.primary?.type)
                        append(EncodedStrings.decode(byteArrayOf(), 36))
                        append(it.secondary?.type)
                        append(EncodedStrings.decode(byteArrayOf(), 51))
                        append(it.tertiary?.type)
                        append(PackedStrings.decode(byteArrayOf(), 110))
                        append(it.quaternary?.type)
                    }
                }

            val platForm: String? = record?.platformInfo?.let {
                buildString {
                    append(EncodedStrings.decode(byteArrayOf(), 16))
                    append(it.channel)
                }
            }

            // Counts the tasks in the task group, giving 0 when any link in the chain is null.
            val taskCount = record?.taskGroup?.tasks?.size ?: 0
            val taskText = StringBuilder().append(EncodedStrings.decode(byteArrayOf(), 69)).append(taskCount).toString()

            // A missing field becomes -1L, which formatTime prints as is. For example, a message
            // followed by "-1".
            val cacheTime: String = formatTime(listConfig?.cacheTimestamp ?: -1L, EncodedStrings.decode(byteArrayOf(), 203))

            val ttlTime: String = formatTime(listConfig?.ttlCounter ?: -1L, PackedStrings.decode(byteArrayOf(), 25))

            val requestCount: String = formatTime(listConfig?.retryCounter ?: -1L, EncodedStrings.decode(byteArrayOf(), 14))

            val adConfig = record?.listConfig
            // Defaults to 50 without a list config, and is shown in parentheses after the stored
            // count. For example, a stored 30 with no config gives the prefix plus "30(50)".
            val heartbeatTimeout = adConfig?.heartbeatSeconds ?: 50
            val store = KvStore.instance()
            val sceneResultInterval = store.getInt(KvKeys.firstCountKey()).blockingGet() as Int?
            val sceneResultText = PackedStrings.decode(byteArrayOf(), 134) + sceneResultInterval + "(" + heartbeatTimeout + ")"

            // The same pattern: the stored second count, then '(' and the priority, which defaults
            // to 50.
            val subElementAdTime = adConfig?.priority ?: 50
            val sceneConfigTime = KvStore.instance().getInt(KvKeys.secondCountKey()).blockingGet() as Int?
            val bottomText = adConfig?.subtitle
            val topText = adConfig?.endTimer
            val adSource = adConfig?.adSlot
            val extra = adConfig?.extraInfo
            val budget = adConfig?.maxItems?.joinToString { it.toString() }

            // Groups the subtitle, the joined maxItems, the stored count with the priority, the
            // end timer, the extra info and the ad slot into one labeled block.
            val gdt = buildString {
                StringBuilders.appendLabeledText(byteArrayOf(), 153, this, bottomText)
                StringBuilders.appendLabeled(byteArrayOf(), 3, this, budget)
                append(PackedStrings.decode(byteArrayOf(), 232))
                append(sceneConfigTime)
                append('(')
                append(subElementAdTime)
                StringBuilders.appendLabeled(byteArrayOf(), 208, this, topText)
                StringBuilders.appendLabeled(byteArrayOf(), 247, this, extra)
                append(EncodedStrings.decode(byteArrayOf(), 46))
                append(adSource)
            }

            // A null record gives one fixed text and a disabled record another. Otherwise all the
            // pieces above are appended in this order and closed by finishWithLabel.
            return when {
                record == null -> PackedStrings.decode(byteArrayOf(), 24)
                !record.isEnabled() -> EncodedStrings.decode(byteArrayOf(), 45)
                else -> {
                    val summary = StringBuilder()
                    StringBuilders.appendLabeled(byteArrayOf(), 79, summary, cacheTime)
                    StringBuilders.appendLabeledText(byteArrayOf(), 154, summary, ttlTime)
                    StringBuilders.appendLabeled(byteArrayOf(), 132, summary, requestCount)
                    StringBuilders.appendLabeled(byteArrayOf(), 178, summary, builder)
                    StringBuilders.appendLabeledText(byteArrayOf(), 94, summary, feeds)
                    StringBuilders.appendLabeled(byteArrayOf(), 10, summary, taskText)
                    StringBuilders.appendLabeledText(byteArrayOf(), 168, summary, tt)
                    StringBuilders.appendLabeled(byteArrayOf(), 41, summary, platForm)
                    StringBuilders.appendLabeled(byteArrayOf(), 201, summary, sceneResultText)
                    StringBuilders.appendLabeled(byteArrayOf(), 194, summary, gdt)
                    StringBuilders.finishWithLabel(byteArrayOf(), 36, summary)
                }
            }
        }

        /**
         * Maps the firstStartTime emission to "$message$time" without using the emitted value, so
         * the result depends only on its arguments. blockingGet still waits for the emission and
         * rethrows its error. For example, message "m" and time 120 give "m120".
         */
        fun formatTime(time: Long, message: String): String {
            val format = AppEnv.firstStartTime().map { "$message$time" }.blockingGet()
            return format
        }

        /**
         * Does nothing without a context or when findActivity returns null. Otherwise it shows a
         * TraceDetailFragment with an empty Bundle through showAsync and subscribes with a no-op
         * onNext.
         */
        override fun onItemClick(context: Context?, position: Int) {
            if (context == null) return
            val activity = context.findActivity() ?: return
            val itemFragment = TraceDetailFragment().apply { arguments = Bundle() }
            val fragmentManager = activity.supportFragmentManager
            itemFragment.showAsync(fragmentManager, EncodedStrings.decode(byteArrayOf(), 176))
                .subscribeBy(onNext = {})
        }
    }

    /**
     * A null or empty data list gives one fixed text. Otherwise it gives the prefix plus size plus
     * "]"; for example, 4 entries end in "4]".
     */
    class ListSizeItem : InfoItem(EncodedStrings.decode(byteArrayOf(), 192)) {
        override suspend fun content(): CharSequence {
            val record = ConfigStore.currentConfig()
            val dataList = record?.dataList
            return if (dataList.isNullOrEmpty()) PackedStrings.decode(byteArrayOf(), 234) else PackedStrings.decode(byteArrayOf(), 230) + dataList.size + "]"
        }
    }

    class FlagItem : InfoItem(EncodedStrings.decode(byteArrayOf(), 36)) {
        override suspend fun content(): CharSequence {
            // The line has the shape startLr[entry<separator>pageId]. For example, an enabled
            // entry point with no list config gives "…[1<separator>-1]".
            val startLr = if (AppEnv.isStartLr()) EncodedStrings.decode(byteArrayOf(), 40) else PackedStrings.decode(byteArrayOf(), 253)
            val entryPoint = if (AppEnv.isEntryEnabled()) 1 else 0
            val separator = PackedStrings.decode(byteArrayOf(), 176)
            val record = ConfigStore.currentConfig()
            val pageId = record?.listConfig?.elapsed ?: -1
            return StringBuilder()
                .append(startLr)
                .append('[')
                .append(entryPoint)
                .append(separator)
                .append(pageId)
                .append(']')
                .toString()
        }

        /**
         * Follows the same guard-and-show steps as TraceItem's click, but opens a
         * FlagDetailFragment.
         */
        override fun onItemClick(context: Context?, position: Int) {
            if (context == null) return
            val activity = context.findActivity() ?: return
            val itemFragment = FlagDetailFragment().apply { arguments = Bundle() }
            val fragmentManager = activity.supportFragmentManager
            itemFragment.showAsync(fragmentManager, PackedStrings.decode(byteArrayOf(), 8))
                .subscribeBy(onNext = {})
        }
    }

    class SafeCtrItem : InfoItem(EncodedStrings.decode(byteArrayOf(), 201)) {
        override suspend fun content(): CharSequence {
            // true only when the value is exactly true; a null value counts as false.
            val flag = AppState.startLrFlag.value == true
            // false when startParams is null. Null checkStatus or danger values append as "null".
            val startLr = AppState.startParams != null && AppState.startParams!!.startLR
            val checkStatus = AppState.startParams?.checkStatus
            val danger = AppState.startParams?.danger
            return StringBuilder()
                .append('[')
                .append(flag)
                .append(EncodedStrings.decode(byteArrayOf(), 155))
                .append(startLr)
                .append(EncodedStrings.decode(byteArrayOf(), 194))
                .append(checkStatus)
                .append(EncodedStrings.decode(byteArrayOf(), 232))
                .append(danger)
                .append(']')
                .toString()
        }

        /**
         * Overridden with an empty body, so tapping this row does nothing.
         */
        override fun onItemClick(context: Context?, position: Int) {

        }
    }

    class ModuleItem : InfoItem(EncodedStrings.decode(byteArrayOf(), 101)) {
        override suspend fun content(): CharSequence {
            val settings = ProxySettings.instance
            val config = settings.getProxyConfig()
            val proxyStatus = settings.isFirstRun()
            // Without a proxy config a fixed text is used. Otherwise the module name, version,
            // state and flag are labeled inside brackets.
            val moduleRegisterConfig = if (config != null) {
                StringBuilder()
                    .append(EncodedStrings.decode(byteArrayOf(), 180))
                    .append(config.moduleName())
                    .append(PackedStrings.decode(byteArrayOf(), 4))
                    .append(config.moduleVersion())
                    .append(PackedStrings.decode(byteArrayOf(), 52))
                    .append(config.moduleState())
                    .append(PackedStrings.decode(byteArrayOf(), 108))
                    .append(config.moduleFlag())
                    .append("]").toString()
            } else {
                EncodedStrings.decode(byteArrayOf(), 14)
            }

            // The isFirstRun result comes first, then the module text, all wrapped in one
            // bracketed line.
            return StringBuilder()
                .append(EncodedStrings.decode(byteArrayOf(), 124))
                .append(proxyStatus)
                .append(EncodedStrings.decode(byteArrayOf(), 179))
                .append(moduleRegisterConfig)
                .append("]").toString()
        }

        override fun onItemClick(context: Context?, position: Int) {

        }
    }

    class AccountItem : InfoItem(EncodedStrings.decode(byteArrayOf(), 126)) {

        override suspend fun content(): CharSequence {
            // Concatenates the user id into a bracketed text; a null id appears as "null".
            return EncodedStrings.decode(byteArrayOf(), 80) + AppInitializer.getInstance().getUserId() + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
        }

    }

    class BuildItem : InfoItem(PackedStrings.decode(byteArrayOf(), 237)) {
        override suspend fun content(): CharSequence {

            val state = PluginManager.instance.isLoaded()
            // The plugin-loaded state picks one of two fixed texts to start the line.
            val startParams = if (state) EncodedStrings.decode(byteArrayOf(), 241) else PackedStrings.decode(byteArrayOf(), 126)

            val troubleList: String? = ConfigStore.currentConfig()
                ?.versionInfo
                ?.buildTag

            // A new AdSettings instance is built on each call and appended through its toString().
            val settings = AdSettings()
            val builder = StringBuilder().append(startParams)
            StringBuilders.appendLabeledText(byteArrayOf(), 107, builder, troubleList)
            builder.append(PackedStrings.decode(byteArrayOf(), 34)).append(settings)
            // The StringBuilder returned from finishWithLabel is what content() yields.
            return StringBuilders.finishWithLabel(byteArrayOf(), 229, builder)
        }
    }

    class ConnectionListItem : InfoItem(PackedStrings.decode(byteArrayOf(), 137)) {
        /**
         * Computed once per row instance and combined with each task name to form that task's
         * stored-counter key.
         */
        val keyName = EncodedStrings.decode(byteArrayOf(), 4)
        override suspend fun content(): CharSequence {
            val configResult = ConfigStore.currentConfig()
            // No task group gives one fixed text, and a disabled group another, before any task is
            // read.
            val config = configResult?.taskGroup
                ?: return EncodedStrings.decode(byteArrayOf(), 70)
            if (!config.isEnabled()) {
                return EncodedStrings.decode(byteArrayOf(), 12)
            }
            // 每项输出为 名称:状态:是否超过阈值
            val cr = config.tasks?.map { configItem ->
                val testItemName = configItem.name
                val rawContent = configItem.status
                // Two specific status values are replaced by display text. Any other status passes
                // through unchanged.
                val processedContent = when (rawContent) {
                    EncodedStrings.decode(byteArrayOf(), 245) -> PackedStrings.decode(byteArrayOf(), 156)
                    EncodedStrings.decode(byteArrayOf(), 203) -> EncodedStrings.decode(byteArrayOf(), 111)
                    else -> configItem.status
                }
                // Reads each task's stored long, defaulting to 0L. blockingGet runs these lookups
                // one after another on the current thread.
                val cache = KvStore.instance()
                    .getLong(KvStore.key(keyName, configItem.name), 0L)
                    .blockingGet() as Long
                // A value above 1000 picks one marker, and 1000 or less picks the other. For
                // example, 1500 and 1000 fall on opposite sides.
                val scrollToLast = if (cache > 1000L) {
                    EncodedStrings.decode(byteArrayOf(), 117)
                } else {
                    PackedStrings.decode(byteArrayOf(), 205)
                }
                "$testItemName:$processedContent:$scrollToLast"
            }?.joinToString { it }
            // When tasks is null, cr is null and the row shows "[null]". Otherwise the entries are
            // joined with ", ", giving a line like "[a:b:c, d:e:f]".
            return "[${cr}]"
        }

    }

    class TimeItem : InfoItem(PackedStrings.decode(byteArrayOf(), 80)) {
        override suspend fun content(): CharSequence {
            // Formats the first start time with a fixed pattern. Any exception, including a failed
            // cast, leaves the date empty.
            val date = try {
                val last = AppEnv.firstStartTime().blockingGet() as Long
                val sdf = SimpleDateFormat(EncodedStrings.decode(byteArrayOf(), 193))
                sdf.format(Date(last))
            } catch (e: Exception) {
                ""
            }
            val cache = ConsolePrefs.firstDayFlag

            // Once firstDayFlag holds a value it is shown as is. The day computation runs only
            // while nothing is stored.
            val packageName = cache.get() ?: run {
                // Casting to Number accepts either an Int or a Long emission before converting to
                // Long.
                val last = (AppEnv.firstStartTime().blockingGet() as Number).toLong()
                val current = System.currentTimeMillis()
                // 按日计算距首次启动的天数，跨年按 365 天
                val day = when {
                    // Timestamps below 1000 and a current time not after the first start both give
                    // 0 days.
                    last < 1000 -> {
                        0
                    }
                    current <= last -> 0
                    else -> {
                        val lastCl = Calendar.getInstance()
                        val currentCl = Calendar.getInstance()
                        lastCl.timeInMillis = last
                        currentCl.timeInMillis = current
                        val lastD = lastCl[Calendar.DAY_OF_YEAR]
                        val currentD = currentCl[Calendar.DAY_OF_YEAR]
                        // Different calendar years give 365 whatever the real gap, so Dec 31 to
                        // Jan 1 gives 365. Within one year the day-of-year difference is used, so
                        // day 60 to day 62 gives 2.
                        val days = if (lastCl[Calendar.YEAR] != currentCl[Calendar.YEAR]) 365 else {
                            if (lastD != currentD) {
                                Math.abs(currentD - lastD)
                            } else {
                                0
                            }
                        }
                        Logger.d(EncodedStrings.decode(byteArrayOf(), 207) + days)
                        if (days <= 0) 0 else days
                    }
                }
                // true only when day is 0, which means the same calendar day or one of the guard
                // cases. The flag is stored so later calls reuse it.
                val result = day < 1
                cache.put(result)
                result
            }

            // The flag text comes first, then fixed text, the formatted date and ')'.
            return StringBuilder().append(packageName.toString()).append(PackedStrings.decode(byteArrayOf(), 118)).append(date).append(')').toString()
        }
    }

    class VersionNameItem : InfoItem(PackedStrings.decode(byteArrayOf(), 25)) {
        override suspend fun content(): CharSequence {
            var description = ""
            // A missing plugin gives "", and any throwable gives a fixed text instead of failing
            // the row.
            val version = try {
                PluginManager.instance.currentPlugin()?.version ?: ""
            } catch (e: Throwable) {
                PackedStrings.decode(byteArrayOf(), 11)
            }
            // description stays "" when there is no plugin or its description is null. Any
            // throwable replaces it with a fixed text.
            try {
                val plugin = PluginManager.instance.currentPlugin()
                if (plugin != null) {
                    val text = plugin.description()
                    if (text != null) {
                        description = text
                    }
                }
            } catch (e: Throwable) {
                description = PackedStrings.decode(byteArrayOf(), 2)
            }
            // toString on the nullable chain yields "null" when the config, its version info or
            // the tag is missing.
            val versionTag = ConfigStore.currentConfig()?.versionInfo?.versionTag.toString()
            val builder = StringBuilder().append(version)
            StringBuilders.appendLabeledText(byteArrayOf(), 49, builder, description)
            // The version comes first, then the labeled description and the version tag, closed
            // with ']'.
            return builder.append(EncodedStrings.decode(byteArrayOf(), 63)).append(versionTag)
                .append(']').toString()
        }
    }

}
