package app.config2

import app.dialog.fragment.LoadingDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData

/**
 * Starts config loading again when the reported code is -1.
 */
class ErrorCodeHandler(
  val scope: LifecycleCoroutineScope,
  val tag: String,
  val callback: MutableLiveData<Any?>,
  val settings: LoadingDialogFragment
) : (Int) -> Unit {
  /** The account the video count is asked for (coins/getVideoW). */
  val videoPosition: String
    get() = tag

  override fun invoke(code: Int) { if (code == -1) scope.launch(Dispatchers.IO) { ConfigLoadLambda(this@ErrorCodeHandler)(this) } }
}
