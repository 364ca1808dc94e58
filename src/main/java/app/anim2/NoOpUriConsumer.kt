package app.anim2

import android.net.Uri
import app.common.functions.Consumer

/**
 * Uriを受け取って何もしないConsumer。
 */
object NoOpUriConsumer : Consumer<Uri> {
    override fun accept(value : Uri) {}
}
