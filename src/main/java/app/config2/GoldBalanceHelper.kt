package app.config2

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ads.model.ActivityConfig
import app.ads.model.AnswerConfig
import app.ads.model.ApiResponse
import app.ads.model.BonusConfig
import app.ads.model.BubbleConfig
import app.ads.model.DailyTaskProgress
import app.ads.model.EvtaTraConfig
import app.ads.model.GglConfig
import app.ads.model.LoginDailyConfig
import app.ads.model.OpenPackConfig
import app.ads.model.RewardConfig
import app.ads.model.RewardInfo
import app.ads.model.RewardResponse
import app.ads.model.TurntableConfig
import app.ads.model.TurntableExtraConfig
import app.ads.model.VideoConfig
import app.ads.model.WithdrawResponse
import app.dialog.fragment.LoadingDialogFragment
import app.log.ErrorTracker
import app.network.api.ApiClient
import app.util.ToastUtil
import com.mc.cpyr.running.common.bank.GoldType
import com.xandroidmw.zxctsoptic.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's gold as the reward server keeps it: the settings of each source of gold (how often a
 * day it pays, [getLimitSource]), today's counts and the balance ([getCurrentUser],
 * [balanceLiveData]), and the calls that change them: a reward ([updateBalance]), its doubling by
 * video, a withdrawal ([loadConfig] with an amount), the withdraw options ([peekBalanceData]).
 *
 * Each call shows a LoadingDialogFragment in the calling activity; once the dialog is up (it sets
 * -1) the request runs on the IO dispatcher, and its answer is handled on the main thread, where the
 * dialog is dismissed. One call runs at a time ([isLoading]); an answer other than code 200 is
 * logged and shown as the "request failed" toast, and the balance stays as it was.
 */
object GoldBalanceHelper {

    private const val TAG = "GoldBalanceHelper"

    @JvmField
    val isLoading = AtomicBoolean(false)

    @JvmField
    val withdrawInProgress = AtomicBoolean(false)

    /** Off when the server refused the user's token; the reward pages then ask nothing. */
    @JvmField
    var enabled = true

    /** Whether a page may ask for its reward by itself, without the user's tap. */
    @JvmField
    var autoRequest = true

    @JvmStatic
    val balanceLiveData = MutableLiveData<Int>()

    val totalGold: LiveData<Int>
        get() = balanceLiveData

    @get:JvmName("analyticsLogger")
    val analytics: ErrorTracker.Logger = ErrorTracker.tag(TAG)

    fun getLogger(): ErrorTracker.Logger = analytics

    fun getAnalytics(): ErrorTracker.Logger = analytics

    /** Whether a call is running (the loading dialog is up). */
    val showing: AtomicBoolean
        get() = isLoading

    @JvmStatic
    val apiClient: Lazy<ApiClient> = lazy { ApiClient() }

    /** The same client under the name the config load uses. */
    val coroutineScope: Lazy<ApiClient>
        get() = apiClient

    @JvmStatic
    val instance: GoldBalanceHelper
        get() = this

    /** The settings of the sources of gold (coins/Appcfg). */
    var limitHolder: ApiResponse<ActivityConfig>? = null
        set(value) {
            field = value
            limitSources.clear()
        }

    /** The user's balance and today's counts (coins/Query). */
    var balanceHolder: ApiResponse<DailyTaskProgress>? = null

    /** The balance, in gold. */
    var cachedAmount = 0

    val isCachedAmount: Boolean
        get() = balanceHolder != null

    /** Whether the server counts the user as new. */
    var hasChanged = false

    /** The new user's gift. */
    var defaultKey: String = "0"

    /** How long a gold reward's countdown runs, in ms. */
    var timeoutMillis: Long = 1000L

    private val limitSources = HashMap<GoldType, Config?>()

    /** The settings of a source of gold, null for a type without settings or before they are loaded. */
    @JvmStatic
    fun getLimitSource(type: GoldType): Config? {
        val config = limitHolder?.data ?: return null
        return limitSources.getOrPut(type) { configClass(type)?.let { config.read(it) } }
    }

    private fun configClass(type: GoldType): Class<out Config>? = when (type) {
        GoldType.WATCH -> RewardConfig::class.java
        GoldType.BONUS -> BonusConfig::class.java
        GoldType.STEP_REWARD -> EvtaTraConfig::class.java
        GoldType.OPEN_PACK -> OpenPackConfig::class.java
        GoldType.BUBBLE -> BubbleConfig::class.java
        GoldType.VIDEO -> VideoConfig::class.java
        GoldType.LOGIN_DAILY -> LoginDailyConfig::class.java
        GoldType.TURNTABLE -> TurntableConfig::class.java
        GoldType.TURNTABLE_EXTRA -> TurntableExtraConfig::class.java
        GoldType.ANSWER -> AnswerConfig::class.java
        GoldType.GGL -> GglConfig::class.java
        else -> null
    }

    /** Where a page tells why it skipped a call (the log of these calls). */
    object Messenger {
        fun send(message: String) = analytics.log(message)
    }

    @JvmStatic
    fun getMessenger(): Messenger = Messenger

    /** The settings of a gold type (see [getLimitSource]). */
    @JvmStatic
    fun getConfig(type: GoldType): Config? = getLimitSource(type)

    @JvmStatic
    fun getRetrofitService(): ApiClient = apiClient.value

    @JvmStatic
    @JvmName("peekBalanceHolder")
    fun getBalanceHolder(): ApiResponse<DailyTaskProgress>? = balanceHolder

    @JvmStatic
    fun getIsLoading(): AtomicBoolean = isLoading

    /** The user's balance and today's counts, null before they are loaded. */
    @get:JvmName("currentUserValue")
    val currentUser: DailyTaskProgress?
        get() = balanceHolder?.data

    @JvmStatic
    fun getCurrentUser(): DailyTaskProgress? = currentUser

    /** How many times the type paid today (or, for AMOUNT_DAY, the gold earned today). */
    @JvmStatic
    fun getBalanceValue(type: GoldType): Int? {
        val user = currentUser ?: return null
        return when (type) {
            GoldType.WATCH -> user.watch
            GoldType.BONUS -> user.bonus
            GoldType.STEP_REWARD -> user.evtaTra
            GoldType.OPEN_PACK -> user.openPack
            GoldType.BUBBLE -> user.bubble
            GoldType.VIDEO -> user.video
            GoldType.LOGIN_DAILY -> user.loginDaily
            GoldType.TURNTABLE -> user.turntable
            GoldType.TURNTABLE_EXTRA -> user.turntableExtra
            GoldType.ANSWER -> user.answer
            GoldType.STEP1 -> user.step1
            GoldType.STEP2 -> user.step2
            GoldType.STEP3 -> user.step3
            GoldType.GGL -> user.ggl
            GoldType.DAILY -> user.daily
            GoldType.AMOUNT_DAY -> user.amountDay?.toIntOrNull()
            GoldType.WELFARE, GoldType.NEW_USER -> null
        }
    }

    /** Keeps a count the server sent back for the type. */
    @JvmStatic
    fun setBalance(type: GoldType, value: Int) {
        val user = currentUser ?: return
        when (type) {
            GoldType.WATCH -> user.watch = value
            GoldType.BONUS -> user.bonus = value
            GoldType.STEP_REWARD -> user.evtaTra = value
            GoldType.OPEN_PACK -> user.openPack = value
            GoldType.BUBBLE -> user.bubble = value
            GoldType.VIDEO -> user.video = value
            GoldType.LOGIN_DAILY -> user.loginDaily = value
            GoldType.TURNTABLE -> user.turntable = value
            GoldType.TURNTABLE_EXTRA -> user.turntableExtra = value
            GoldType.ANSWER -> user.answer = value
            GoldType.STEP1 -> user.step1 = value
            GoldType.STEP2 -> user.step2 = value
            GoldType.STEP3 -> user.step3 = value
            GoldType.GGL -> user.ggl = value
            GoldType.DAILY -> user.daily = value
            GoldType.AMOUNT_DAY -> user.amountDay = value.toString()
            GoldType.WELFARE, GoldType.NEW_USER -> {}
        }
    }

    /** True once the type has paid as often today as its daily limit allows. */
    @JvmStatic
    fun hasEnoughGold(type: GoldType): Boolean {
        val limit = getLimitSource(type)?.getLimit() ?: return false
        return (getBalanceValue(type) ?: 0) >= limit
    }

    // ---- where the calls run ----

    private fun activityOf(context: Context?): FragmentActivity {
        var c = context
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c
            c = c.baseContext
        }
        throw IllegalArgumentException("not an activity: $context")
    }

    @JvmStatic
    fun init(context: Context?) {
        activityOf(context)
    }

    @JvmStatic
    fun ensureInit(context: Context?) = init(context)

    @JvmStatic
    fun checkContext(context: Context?) = init(context)

    @JvmStatic
    fun getFragmentManager(context: Context?): FragmentManager = activityOf(context).supportFragmentManager

    @JvmStatic
    fun getHost(context: Context?): FragmentManager = getFragmentManager(context)

    @JvmStatic
    fun getLifecycleOwner(context: Context?): LifecycleCoroutineScope = activityOf(context).lifecycleScope

    @JvmStatic
    fun getService(context: Context?): LifecycleCoroutineScope = getLifecycleOwner(context)

    @JvmStatic
    fun getViewModel(context: Context?): LifecycleCoroutineScope = getLifecycleOwner(context)

    /**
     * Shows the loading dialog and, once it is up, runs [task] on the IO dispatcher of the
     * activity's scope; null when another call still runs.
     */
    private fun <T> request(context: Context, task: suspend CoroutineScope.(MutableLiveData<T>, LoadingDialogFragment) -> Unit): LiveData<T>? {
        if (!isLoading.compareAndSet(false, true)) {
            analytics.log("a request is still running")
            return null
        }
        val manager = getFragmentManager(context)
        val scope = getLifecycleOwner(context)
        val dialog = LoadingDialogFragment()
        val liveData = MutableLiveData<T>()
        dialog.showWithScope(manager, TAG).launch { code ->
            if (code == -1) scope.launch(Dispatchers.IO) { task(liveData, dialog) }
        }
        return liveData
    }

    /** The failure path of a request: logged, the toast shown, the dialog closed. */
    private fun failed(scope: CoroutineScope, dialog: LoadingDialogFragment, message: String) {
        isLoading.set(false)
        scope.launch(Dispatchers.Main) {
            analytics.log(message)
            ToastUtil.show(R.string.loq)
            dialog.dismissAllowingStateLoss()
        }
    }

    // ---- the calls ----

    /**
     * Asks the server for a reward of [coins] gold of [type]; with [isDouble] other than "0" the
     * server pays the reward named by [timestamp] once more (the video doubling). The answer comes
     * through the returned LiveData; the balance and the type's count are kept from it.
     */
    @JvmStatic
    fun updateBalance(context: Context, type: GoldType, coins: String, isDouble: String, timestamp: String): LiveData<RewardInfo>? =
        request(context) { liveData, dialog ->
            try {
                val response = apiClient.value.submitData(type.value, coins, isDouble, timestamp)
                launch(Dispatchers.Main) {
                    if (response.code == 200) {
                        cachedAmount = response.amount
                        setBalance(type, response.num)
                        setBalance(GoldType.AMOUNT_DAY, response.amountDay.toIntOrNull() ?: 0)
                        balanceLiveData.value = cachedAmount
                        liveData.value = response
                    } else {
                        analytics.log("reward refused: " + response.result + " [" + response.message + "]")
                        ToastUtil.show(R.string.loq)
                    }
                    dialog.dismissAllowingStateLoss()
                    isLoading.set(false)
                }
            } catch (e: Exception) {
                failed(this, dialog, "reward failed: " + e.message)
            }
        }

    /** A plain reward of [coins] gold of [type], named by the time of the request. */
    @JvmStatic
    fun requestBalance(context: Context, type: GoldType, coins: String): LiveData<RewardInfo>? =
        updateBalance(context, type, coins, "0", System.currentTimeMillis().toString())

    /** A plain reward of [tag] gold of [typeName]. */
    @JvmStatic
    fun loadConfig(context: Context, typeName: GoldType, tag: String): LiveData<RewardInfo>? =
        requestBalance(context, typeName, tag)

    /**
     * Withdraws [coins] gold to the WeChat account [openId] (coins/Deduct). The server refuses an
     * amount above the balance; the answer comes through the returned LiveData either way.
     */
    @JvmStatic
    fun loadConfig(context: Context, coins: String, openId: String): LiveData<WithdrawResponse>? =
        request(context) { liveData, dialog ->
            RewardClaimer(BalanceShowCallback(coins, openId, liveData, dialog)).claim(this)
        }

    /** Loads the settings and the user's balance (coins/Appcfg, coins/Query); true when both came. */
    @JvmStatic
    fun loadConfig(context: Context): LiveData<Boolean>? {
        if (!isLoading.compareAndSet(false, true)) {
            analytics.log("a request is still running")
            return null
        }
        val dialog = LoadingDialogFragment()
        val liveData = MutableLiveData<Boolean>()
        dialog.showWithScope(getFragmentManager(context), TAG)
            .launch(DismissListenerLambda(getLifecycleOwner(context), liveData, dialog))
        return liveData
    }

    /** The withdraw options (coins/Coinscfg). */
    @JvmStatic
    fun peekBalanceData(context: Context): LiveData<RewardResponse>? =
        request(context) { liveData, dialog ->
            ConfigFetchLambda(BalanceDismissCallback(liveData, dialog))(this)
        }

    /** Where a withdrawal's answer goes. */
    class BalanceShowCallback(
        val amountUnit: String,
        val channel: String,
        val callback: MutableLiveData<WithdrawResponse>,
        val dialog: LoadingDialogFragment,
    )

    /** Where the withdraw options go. */
    class BalanceDismissCallback(
        val resultHandler: MutableLiveData<RewardResponse>,
        val dialog: LoadingDialogFragment,
    )
}
