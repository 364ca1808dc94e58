/*
 * An activity that adds no behavior of its own to Activity.
 */
package app.ui.launch;

import android.app.Activity;

public class EmptyActivity extends Activity {
}
