package app.chat.feature.home.viewmodel

/** The conversation list's view model is app/data/snapshot/HomeViewModel (also the popularity page's). */
typealias HomeViewModel = app.data.snapshot.HomeViewModel
