package app.chat.viewmodel

/** The conversation list's view model (app/data/snapshot). */
typealias HomeViewModel = app.data.snapshot.HomeViewModel
