package app.config2

import app.dialog.fragment.LoadingDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oO0O0O0.o000OOO.OooOoo_2
import oO0O0O0.o000OOO.oOOOoOO0

/**
 * Starts config loading again when the reported code is -1.
 */
class ErrorCodeHandler(
  val scope: OooOoo_2,
  val tag: String,
  val callback: oOOOoOO0<Any?>,
  val settings: LoadingDialogFragment
) : (Int) -> Unit {
  override fun invoke(code: Int) { if (code == -1) scope.launch(Dispatchers.IO, block = ConfigLoadLambda(this, null)) }
}
