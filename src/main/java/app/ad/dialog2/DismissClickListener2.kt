/*
 * Gives the RewardDialogFragment result -2, then dismisses it while allowing state loss.
 */
package app.ad.dialog2

import android.view.View

class DismissClickListener2(private val dialog: RewardDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        //DispatchResult
        dialog.setResult(-2)
        //Dismiss
        dialog.dismissAllowingStateLoss()
    }
}
