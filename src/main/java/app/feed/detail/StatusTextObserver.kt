/*
 * Rewrites the status text when an adResult value carries data equal to true; any other value
 * leaves the text as it was.
 */
package app.feed.detail

import androidx.lifecycle.Observer
import com.common.auth.result.ApiResult
import oO0O0O0.oo00OOOO.o000OOO

class StatusTextObserver(val f: DetailFragment) : Observer<Any> {
    override fun onChanged(it: Any) {
        // The cast throws for a value that is not an ApiResult; data that is false or null skips
        // the update.
        if ((it as ApiResult<*>).data == true) {
            val statusText = f.binding.statusText
            // each byte is xor-ed with the one before it, the first one with a fixed key
            val head = byteArrayOf()
            for (i in 23 downTo 1) {
                head[i] = (head[i].toInt() xor head[i - 1].toInt()).toByte()
            }
            head[0] = (head[0].toInt() xor 125).toByte()
            val prefix = String(head, Charsets.UTF_8) + o000OOO.oOooo0O(byteArrayOf(), 216)
            val tail = byteArrayOf()
            // This block uses its own length and key but the same top-down order as the first one.
            for (i in 29 downTo 1) {
                tail[i] = (tail[i].toInt() xor tail[i - 1].toInt()).toByte()
            }
            tail[0] = (tail[0].toInt() xor 39).toByte()
            statusText.text = prefix + String(tail, Charsets.UTF_8)
        }
    }

}
