package app.ads.popup

import androidx.fragment.app.DialogFragment

/**
 * The dialog the step reward page's rules button shows (EvtaTraFragment, ShowDialogClickListener).
 * Its content is not in the tree: it shows the plain dialog.
 */
class PopupDialogFragment : DialogFragment()
