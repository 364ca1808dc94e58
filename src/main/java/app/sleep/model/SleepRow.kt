package app.sleep.model

import Oooo.O0o0ooo.o0oo0000.o0oo0000.o0oo0000.o0OOo000.o0oo0000

data class SleepRow(val type: Int, val label: String, val value: String) : o0oo0000 {

    override fun o0oo0000(): Int = type
}
