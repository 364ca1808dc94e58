package app.chat.holder

/** The conversation list's binding (R.layout.jo7), as HomeSessionConsumer names it. */
typealias HomeBinding = app.chat.feature.home.databinding.FragmentHomeBinding
