/*
 * An empty model whose behaviour all comes from CoroutineViewModel.
 */
package app.news.host

import ui.base.CoroutineViewModel

class OverlayViewModel : CoroutineViewModel() {

}
