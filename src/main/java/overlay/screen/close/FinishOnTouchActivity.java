/*
 * An activity that closes itself right after it is created, and also on any touch-down that
 * reaches it before it is gone.
 */
package overlay.screen.close;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import tagging.activity.contract.marker.ActivityMarker;

public class FinishOnTouchActivity extends Activity implements ActivityMarker {

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the touch-down starts finish; the event still goes on to the default dispatch
        // below.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            finish();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish runs after super.onCreate, so the activity never stays open past creation.
        finish();
    }

}
