/*
 * Holds the early-rise sign-in list for a screen. On creation it fetches items from ServiceImpl
 * and swaps them in on the main thread, and findTodayIndex searches that list for the entry dated
 * today. The companion's invoke builds a separate fixed list of seven day entries that does not
 * depend on the fetched data.
 */
package app.sport.main.checkin.earlyrise.vm

import com.xandroidmw.zxctsoptic.R
import app.sport.main.base.vm.FlowViewModel
import androidx.lifecycle.MutableLiveData
import oOOo0O0.ooOoO0OO.oo00OOO_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.common.text.codec.bytes.ByteDecoder
import app.sport.main.checkin.earlyrise.data.SignInItems
import app.sport.main.checkin.earlyrise.data.SignInItems.SignInItem
import app.sport.main.checkin.earlyrise.service.ServiceImpl
import java.text.SimpleDateFormat
import java.util.ArrayList


class EarlyRiseViewModel : FlowViewModel() {

    /**
     * Built on first access, which happens in init, so the service exists as soon as the view
     * model does.
     */
    val serviceLazy = lazy {
        ServiceImpl()
    }

    /**
     * Starts empty and stays empty until signIn emits, so findTodayIndex returns -1 until then.
     */
    var signInItems = SignInItems(
        items = arrayListOf()
    )
    val dateEvent = MutableLiveData<SignInItem>()

    init {
        // The subscription is passed to disposeOnCleared. Results arrive on the main thread and
        // replace the whole list, while errors are ignored and leave the current list in place.
        disposeOnCleared(
            serviceLazy.value.signIn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    signInItems = it
                }) {

                })
    }

    /**
     * 查找today签到item
     */
    fun findTodayIndex(): Int {
        val now = System.currentTimeMillis()
        // Today and every item go through this same formatter, so an item matches when its
        // formatted timestamp equals today's string; how coarse that match is depends only on the
        // pattern.
        val simpleDateFormat = SimpleDateFormat(ByteDecoder.decode(byteArrayOf(), 237))
        val todayStr = simpleDateFormat.format(now)
        // Scans in list order and returns the first match, so if two items share a date the
        // earlier index wins.
        for ((index, value) in signInItems.items.withIndex()) {
            val itemDate = simpleDateFormat.format(value.timestamp)
            if (todayStr == itemDate) {
                return index
            }

        }
        // Reached when the list is empty or nothing matches.
        return -1
    }


    companion object {
        // 构建默认的签到列表
        operator fun invoke(model: EarlyRiseViewModel): ArrayList<SignInItem> {
            // The class has no constructor parameters, so EarlyRiseViewModel(model) resolves to
            // this operator; each call returns a new list whose entries all pass false as their
            // last argument.
            val list = arrayListOf<SignInItem>()
            list.add(
                SignInItem.DayItem(
                    R.drawable.oh8,
                    oo00OOO_2.o00oOo(
                        byteArrayOf(),
                        101
                    ), ByteDecoder.decode(byteArrayOf(), 132), false
                )
            )
            list.add(
                SignInItem.DayItem(
                    R.drawable.k6d,
                    oo00OOO_2.o00oOo(
                        byteArrayOf(),
                        226
                    ), oo00OOO_2.o00oOo(byteArrayOf(), 132), false
                )
            )
            list.add(
                SignInItem.DayItem(
                    R.drawable.uui,
                    ByteDecoder.decode(byteArrayOf(), 15), ByteDecoder.decode(
                        byteArrayOf(),
                        189
                    ), false
                )
            )
            list.add(
                SignInItem.DayItem(
                    R.drawable.iro,
                    ByteDecoder.decode(byteArrayOf(), 11), ByteDecoder.decode(
                        byteArrayOf(),
                        169
                    ), false
                )
            )
            list.add(
                SignInItem.DayItem(
                    R.drawable.gnb,
                    oo00OOO_2.o00oOo(
                        byteArrayOf(),
                        248
                    ), oo00OOO_2.o00oOo(byteArrayOf(), 199), false
                )
            )
            list.add(
                SignInItem.DayItem(
                    R.drawable.akl,
                    ByteDecoder.decode(byteArrayOf(), 108), ByteDecoder.decode(
                        byteArrayOf(), 51
                    ), false
                )
            )
            list.add(
                SignInItem.DayItem(
                    R.drawable.vk_,
                    ByteDecoder.decode(byteArrayOf(), 237), ByteDecoder.decode(
                        byteArrayOf(), 130
                    ), false
                )
            )
            return list
        }

    }

}
