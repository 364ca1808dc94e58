/*
 * Click listener whose handler does nothing; attaching it makes a view clickable.
 */
package ad.mix.banner;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
