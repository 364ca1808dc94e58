package app.chat.holder

/** The popularity page's binding, under the name its ad result handler casts to. */
typealias PageViewHolder = app.main.core.home.binding.PageViewHolder
