package app.history.ui

import app.base.viewmodel.BaseViewModel
import app.crypto.base64.Base64Decryptor
import app.movement.model.MovementData
import com.xandroidmw.zxctsoptic.R
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ui.card.loader.CardLoader
import app.strings.lookup.codes.decoder.StringDecoder
import java.text.SimpleDateFormat

class PagesViewModel : BaseViewModel() {
    private val repository = lazy { CardLoader() }
    var history = MovementData(arrayListOf())

    val entries = MutableLiveData<MovementData.Group2>()

    init {
        addDisposable(
            repository.value.loadCards()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ResultHandler(this),
                    ErrorRecorder(this)
                )
        )
    }

    // Index of the group whose id falls on the current formatted date, or -1.
    fun findCurrentIndex(): Int {
        val now = System.currentTimeMillis()
        val sdf =
            SimpleDateFormat(Base64Decryptor.decodeBase64(byteArrayOf(), 176))
        val nowFormatted = sdf.format(now)

        history.groups.forEachIndexed { index, group ->
            if (nowFormatted == sdf.format(group.id)) {
                return index
            }
        }
        return -1
    }

    companion object {
        fun buildDefaultItems(instance: PagesViewModel): ArrayList<MovementData.Group2.Item> {
            val items = arrayListOf<MovementData.Group2.Item>()
            items.add(
                MovementData.Group2.Item(
                    R.drawable.vhl,
                    StringDecoder.decode(byteArrayOf(), 127),
                    StringDecoder.decode(byteArrayOf(), 131),
                    false
                )
            )
            items.add(
                MovementData.Group2.Item(
                    R.drawable.bai,
                    StringDecoder.decode(byteArrayOf(), 16),
                    StringDecoder.decode(byteArrayOf(), 25),
                    false
                )
            )
            items.add(
                MovementData.Group2.Item(
                    R.drawable.fjg,
                    StringDecoder.decode(byteArrayOf(), 82),
                    Base64Decryptor.decodeBase64(byteArrayOf(), 111),
                    false
                )
            )
            items.add(
                MovementData.Group2.Item(
                    R.drawable.pqw,
                    StringDecoder.decode(byteArrayOf(), 220),
                    StringDecoder.decode(byteArrayOf(), 185),
                    false
                )
            )
            items.add(
                MovementData.Group2.Item(
                    R.drawable.o4x,
                    StringDecoder.decode(byteArrayOf(), 219),
                    StringDecoder.decode(byteArrayOf(), 117),
                    false
                )
            )
            items.add(
                MovementData.Group2.Item(
                    R.drawable.kd8,
                    StringDecoder.decode(byteArrayOf(), 193),
                    Base64Decryptor.decodeBase64(byteArrayOf(), 91),
                    false
                )
            )
            items.add(
                MovementData.Group2.Item(
                    R.drawable.pjy,
                    StringDecoder.decode(byteArrayOf(), 111),
                    Base64Decryptor.decodeBase64(byteArrayOf(), 223),
                    false
                )
            )
            return items
        }
    }
}
