package app.main.ui.login.page.viewmodel

import app.wallet.viewmodel.WalletHomeViewModel
import kotlinx.coroutines.CoroutineScope

/** The sign-in page's model: the wallet's home model (WalletViewModelFactory makes it). */
typealias LoginViewModel = WalletHomeViewModel

/** The sign-in of the login control in the form the page launches it: a guest sign-in (no WeChat [userInfo]). */
@Suppress("UNUSED_PARAMETER")
fun LoginAction(viewModel: LoginViewModel, userInfo: Any?): suspend CoroutineScope.() -> Unit = { viewModel.guestLogin() }
