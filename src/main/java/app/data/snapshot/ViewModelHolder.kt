package app.data.snapshot

import androidx.lifecycle.ViewModel

/** The award choice dialog's own view model (it keeps nothing yet). */
class ViewModelHolder : ViewModel()
