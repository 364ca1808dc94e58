package app.phrase.ui.observers

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.ui.base.AppComponentHolder
import app.core.provider.LazyModules
import app.core.provider.PhraseRewardHelper
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.running.core.data.model.Binding
import app.running.core.data.model.Item
import app.running.core.data.model.Session
import app.running.core.data.model.Tag
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import androidx.fragment.app.FragmentActivity
import app.core.provider.LoadPhraseSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oO0O0O0.oo00OOOO.o000OOO

class PhraseViewModel : BaseViewModel() , PhraseRewardHelper.RewardListener {
    @Volatile var isEditing   : Boolean    = false
    var           isRunning   : Boolean    = false



    private val   repositoryLazy : Lazy<LazyModules>    =  lazy { LazyModules() }                                // Lazily created module holder
    val   repository : LazyModules get() = repositoryLazy.value
    val   phraseGroupsLiveData    : MutableLiveData<Session> = MutableLiveData()  // Current phrase session
    val   pageLiveData            : MutableLiveData<Binding> = MutableLiveData()
    val   positionLiveData        : MutableLiveData<Item> = MutableLiveData()
    val   stateLiveData           : MutableLiveData<Int>     = MutableLiveData()             // Reward animation state: 1 while editing, 2 otherwise
    val   countLiveData           : MutableLiveData<Int>     = MutableLiveData(0)

    private val repositoryHelper: Lazy<PhraseRewardHelper> = lazy {
        PhraseRewardHelper().apply {
            listener = this@PhraseViewModel
        }
    }

    init {
        launchInScope(block = load())
        launchInScope(block = loadData())
    }



    override  fun finish(amount : Float) {
        Log.i(
            Base64Decryptor.decrypt(byteArrayOf(), 124),
                Base64Decryptor.decrypt(byteArrayOf(), 163) + isEditing + Base64Decryptor.decrypt(byteArrayOf(), 11) + amount,
        )

        launchInScope {
            if (amount > 0) {
                stateLiveData.value = (if(isEditing)  1 else  2)
                delay(300)
            }
            if(isEditing) {
                launchInScope(block = loadData())
                countLiveData.value = (countLiveData.value ?: 0) + 1
            }
        }
    }



    /**
     * Returns the tag of the current session whose label matches the session's title.
     * If no session is set, this is logged and null is returned.
     */
    fun getSelectedPhrase(): Tag? {
        val group = phraseGroupsLiveData.value ?: run {
            Log.i(o000OOO.oOooo0O(byteArrayOf(), 197), Base64Decryptor.decrypt(byteArrayOf(), 254))
            return null
        }
        val title = group.title
        val tag = group.tags.find {
            it.label == title
        }

        return tag
    }



    override fun onAwardGranted(amount : Float , fromPosition : Int , type : GameAwardType){
        val tag = o000OOO.oOooo0O(byteArrayOf(), 179)
        val builder = StringBuilder()
        builder.append(o000OOO.oOooo0O(byteArrayOf(), 146))
        builder.append(amount)
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 14, builder, fromPosition)
        Log.i(tag, builder.append(Base64Decryptor.decrypt(byteArrayOf(), 95)).append(type).toString())
    }

    fun showToast(word: String) {
        Toast.makeText(
            AppComponentHolder.baseAppComponent.context,
            word,
            Toast.LENGTH_SHORT
        ).show()
    }




    /** The reward animation state, under the name the page observes it by. */
    val answerStateLiveData: MutableLiveData<Int>
        get() = stateLiveData

    /** The answers finished on this page (an ad every 4th), under the name the page observes them by. */
    val dialogLiveData: MutableLiveData<Int>
        get() = countLiveData

    /** The reward helper, as the answer coroutine reads it. */
    val rewardHelper: Lazy<PhraseRewardHelper>
        get() = repositoryHelper

    /** Loads the day's quota and counts. */
    fun load(): suspend CoroutineScope.() -> Unit = {
        pageLiveData.value = withContext(Dispatchers.IO) {
            LoadPhraseSuspend(repository).load()
        }
    }

    /** Builds a new 4x4 puzzle from the idiom database. */
    fun loadData(): suspend CoroutineScope.() -> Unit = {
        LoadDataContinuation(this@PhraseViewModel).loadData()
    }

    /** Checks the answer [tag] for the cell [item], counts it and gives its reward. */
    fun requestReward(item: Item, tag: Tag, activity: FragmentActivity) {
        launchInScope {
            PhraseRewardCoroutine(this@PhraseViewModel, item, tag, activity).run()
        }
    }

    /** Saves the page's quota and counts. */
    fun saveChanges(activity: FragmentActivity) {
        val pair = pageLiveData.value ?: return
        launchInScope {
            PhraseSaveCoroutine(this@PhraseViewModel, pair).run()
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0

    }
}
