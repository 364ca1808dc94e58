// Stand-in for AndroidAutoSize's adapt listener (me.jessyan.autosize; JitPack only): told before and
// after the library adapts an activity's density.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
