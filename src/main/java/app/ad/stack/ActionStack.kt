package app.ad.stack

import java.util.Stack
import app.strings.lookup.codes.decoder.StringDecoder
import app.navigation.Target

class ActionStack private constructor() {
    val stack = Stack<StackEntry>()

    data class StackEntry(val value: Any, val target: Target)

    companion object {
        val instance: ActionStack by lazy { ActionStack() }

        init {
            // Decoded when the class loads; the result is not used
            StringDecoder.decode(byteArrayOf(), 250)
        }
    }
}
