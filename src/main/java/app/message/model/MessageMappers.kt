/*
 * Converts a cached MessageRecord into a summary row model or a detail view model, copying its
 * fields across and wrapping isRead in a new ObservableInt.
 */
package app.message.model

import androidx.databinding.ObservableInt
import app.cache.model.MessageRecord

fun MessageRecord.toSummary(): MessageItemModel {
    return MessageItemModel(
        title = this.head,
        subtitle = this.name,
        message = this.message,
        priority = this.messageId,
        unread = ObservableInt(this.isRead)
    )
}

/**
 * Each call builds its own ObservableInt, so read-state changes on the returned model reach
 * neither the record nor other models.
 */
fun MessageRecord.toViewModel(): MessageViewModel {
    return MessageViewModel(
        sender = this.head,
        title = this.name,
        summary = this.message,
        readState = ObservableInt(this.isRead),
        kind = this.messageId,
        type = this.type
    )
}
