/*
 * Gives the app's screens one place to reach the red-packet server, the stored config and a local
 * Room database, with each call wrapped in a cold flow that runs on the IO dispatcher. Most server
 * calls follow one shape. They build a request body and call the service, then emit SuccessEvent
 * with the data only when the response is ok and carries data, and otherwise an ErrorEvent with
 * the server message. Exceptions are printed and end the flow with nothing further emitted. The
 * service, store, database and group chat are created lazily on first use and shared through the
 * single instance the companion holds.
 */
package app.rpg.repository

import app.ui.base.AppComponentHolder
import app.base.result.ErrorEvent
import app.base.result.SuccessEvent
import app.cache.model.AdRequest
import app.cache.model.PayRequest
import app.rpg.model.source.main.data.WxBindRequest
import app.chat.group.flow.GroupChatService
import app.config3.ConfigStore
import app.redpack.api.ApiHolder
import app.redpack.api.RedPackService
import app.chat.group.state.GroupChatState
import app.runtime.ClassInitializer
import com.mc.cpyr.rgp.model.repo.impl.GroupChatImpl
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.base.result.ResultEvent
import app.lib.base.core.data.result.DataResult
import oO0O0O0.oo00OOOO.o000OOO

class RpgRepository {

    /**
     * The raw response is emitted without an ok or data check, so collectors also receive failed
     * responses; as with every flow here, nothing is requested until collection starts.
     */
    fun loadAwards() = flow {
        emit(getRemoteSource().googleAdsAward(AdRequest.load().toJson()))
    }.catch { it.printStackTrace() }.flowOn(Dispatchers.IO)

    fun loadGroupChats() = flow {
        emit(getGroupChat().requestGroups())
    }.catch { it.printStackTrace() }.flowOn(Dispatchers.IO)

    fun fetchAward(prizeId: String, userPack: String) = flow {
        val body = AdRequest(prizeId, userPack).toJson()
        val response = getRemoteSource().quickAward(body)
        if (response.isOk() && response.hasData()) {
            // A successful award also pushes its red-ticket value into the shared GroupChatState;
            // postValue works from the IO thread this flow runs on.
            GroupChatState.redTicket.postValue(
                response.data!!.getRedTicket()
            )
            emit(SuccessEvent(response.data!!))
        } else {
            emit(ErrorEvent(message = response.message))
        }
    }.catch { it.printStackTrace() }.flowOn(Dispatchers.IO)

    /** The user's wallet: red tickets, their cash value, the withdraw options and the withdrawals. */
    fun loadWallet() = flow {
        val response = getRemoteSource().getWallet(AdRequest.load().toJson())
        if (response.isOk() && response.hasData()) {
            emit(SuccessEvent(response.data!!))
        } else {
            emit(ErrorEvent(message = response.message))
        }
    }.catch { it.printStackTrace() }.flowOn(Dispatchers.IO)

    /** Withdraws [amount] (cash) of withdraw option [type]. */
    fun withdraw(type: String, userType: String, amount: String) = flow {
        val response = getRemoteSource().withdraw(PayRequest(type, userType, amount).sign())
        if (response.isOk() && response.hasData()) {
            emit(SuccessEvent(response.data!!))
        } else {
            emit(ErrorEvent(message = response.message))
        }
    }.catch { it.printStackTrace() }.flowOn(Dispatchers.IO)

    /** Binds WeChat to the user; the stored user then carries the WeChat id, name and head (BindWxFlowLambda). */
    fun bindWxFlow(head: String, nickName: String, openId: String) = flow<Any?> {
        BindWxFlowLambda(this@RpgRepository, head, nickName, openId)
    }.map { it as ResultEvent<*> }.catch { it.printStackTrace() }.flowOn(Dispatchers.IO)

    /** Signs in as a guest (the stored guest again, if there is one) and stores the user. */
    fun guestLogin() = flow {
        val response = getRemoteSource().guestLogin(AdRequest.load().toJson())
        if (response.isOk() && response.hasData()) {
            // The user is saved before the success is emitted, so a collector reacting to success
            // already finds the stored user.
            getLocalSource().save(response.data!!)
            emit(SuccessEvent(response.data!!))
        } else {
            emit(ErrorEvent(message = response.message))
        }
    }.catch { it.printStackTrace() }.flowOn(Dispatchers.IO)

    /** Signs in with a WeChat account and stores the user. */
    fun wxLogin(head: String, nickName: String, openId: String) = flow {
        val response = getRemoteSource().wxLogin(WxBindRequest(head, nickName, openId).build())
        if (response.isOk() && response.hasData()) {
            getLocalSource().save(response.data!!)
            emit(SuccessEvent(response.data!!))
        } else {
            emit(ErrorEvent(message = response.message))
        }
    }.catch { it.printStackTrace() }.flowOn(Dispatchers.IO)

    /** The latest [limit] messages of the local database (the red-packet detail's records); an error when there are none. */
    fun localQueryFlow(limit: Int) = flow {
        // The first call to database.value here builds the Room database. This flow has no flowOn
        // or catch, so the query runs on the collector's dispatcher and its exceptions reach the
        // collector.
        val list = database.value.dataDao().findLatest(limit)
        // An empty result becomes DataResult.Error(null) rather than a success with an empty list.
        emit(if (list.isNotEmpty()) DataResult.Success(list) else DataResult.Error(null))
    }

    /**
     * The JVM name keeps this getter from clashing with getLocalSource() declared below, which
     * would otherwise share its signature.
     */
    @get:JvmName("localSourceValue")
    private val localSource by lazy { ConfigStore }
    @get:JvmName("remoteSourceValue")
    private val remoteSource by lazy { ApiHolder.getService() }
    /**
     * The database is exposed as the Lazy itself, so callers read .value. Destructive migration
     * means a schema change without a migration drops the stored data instead of failing.
     */
    val database = lazy {
        androidx.room.Room.databaseBuilder(
            AppComponentHolder.baseAppComponent.application,
            AppDataBase::class.java,
            o000OOO.oOooo0O(byteArrayOf(), 54)
        )
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
    }
    /**
     * The group chat shares the same remote service and database instance as the rest of the
     * repository.
     */
    private val groupChat by lazy { GroupChatImpl(getRemoteSource(), database.value) }

    fun getLocalSource(): ConfigStore {
        return localSource
    }

    fun getRemoteSource(): RedPackService {
        return remoteSource
    }

    fun getGroupChat(): GroupChatService {
        return groupChat
    }

    companion object{
        init {
            // Class setup of the runtime, done once when the repository class loads
            ClassInitializer.initialize(byteArrayOf(), 151)
        }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create exactly
         * one repository.
         */
        val repositoryHolder = lazy { RpgRepository() }

        fun getRepository(): RpgRepository {
            return repositoryHolder.value
        }

        /**
         * This returns the same instance as getRepository().
         */
        fun getInstance(): RpgRepository = getRepository()

        /** The repository's group chat (HomeStateCollector). */
        fun getGroupChat(): GroupChatService = getRepository().getGroupChat()
    }

}
