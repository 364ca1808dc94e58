/*
 * Consumer that accepts any Uri and discards it without effect.
 */
package app.anim2

import android.net.Uri
import app.auth.result.Consumer

/**
 * Uriを受け取って何もしないConsumer。
 */
object NoOpUriConsumer : Consumer<Uri> {
    override fun accept(value : Uri) {}
}
