package framework.core.base.mvvm.viewmodel.base

import androidx.lifecycle.ViewModel

/** The root of the binding pages' view models (app.ui.base.binding.BaseViewModel). */
abstract class CoreViewModel : ViewModel()
