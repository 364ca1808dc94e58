/*
 * Click handler that finishes the activity hosting its ListFragment, and does nothing once the
 * fragment is no longer attached.
 */
package app.list.ui;

import android.app.Activity;
import android.view.View;

import app.strings.lookup.codes.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class CloseFragmentClickListener implements View.OnClickListener {
    /**
     * Fragment whose host activity is closed; it is set once in the constructor.
     */
    public final ListFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ListFragment listFragment = this.fragment;
        ListFragment.Companion companion = ListFragment.Companion;
        Intrinsics.checkNotNullParameter(listFragment, StringDecoder.decrypt(new byte[]{}, 160));
        // getActivity returns null after the fragment is detached, so the early return keeps a
        // late click from crashing on finish.
        Activity activity = listFragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    public CloseFragmentClickListener(ListFragment fragment) {
        this.fragment = fragment;
    }
}
