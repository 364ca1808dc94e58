package app.base

import androidx.appcompat.app.AppCompatActivity

/** An activity that hosts popup pages: [dismiss] closes it. */
open class HostActivity : AppCompatActivity(), Host {
    override fun dismiss() {
        finish()
    }
}
