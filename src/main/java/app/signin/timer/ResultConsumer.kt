/*
 * Rx success callback that stores the loaded SignInRecord as the view model's screenState, whose
 * running flag then seeds the count in refreshStatus.
 */
package app.signin.timer

import app.signin.record.SignInRecord
import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer(private val viewModel: StatusViewModel) : Consumer<SignInRecord> {
    override fun accept(result: SignInRecord) {
        if (result != null) {
            viewModel.screenState = result
        }
        viewModel.refreshStatus()
    }
}
