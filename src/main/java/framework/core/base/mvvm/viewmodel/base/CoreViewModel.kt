package framework.core.base.mvvm.viewmodel.base

import androidx.lifecycle.ViewModel

/** The view-model base of the mvvm framework. */
abstract class CoreViewModel : ViewModel()
