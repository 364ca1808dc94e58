package app.chat.home

import app.message.model.MessageItemModel
import app.message.model.MessageViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row's layout: its type in the conversation list. */
fun MultiItemEntity.layoutId(): Int = itemType

/** Where paging goes on from: the message's id. */
val MessageViewModel.typeId: Int get() = kind

/** Where paging goes on from: the notice's place. */
val MessageItemModel.typeId: Int get() = priority
