/*
 * Click handler on the bar that fixes the big card in place: it shows the button and source
 * layouts, hides the big card layout and turns the marquee on.
 */
package app.ad.view2;

import android.view.View;

public class DrawBarClickListener implements View.OnClickListener {
    public final DrawAdHolder owner;


    public DrawBarClickListener(DrawAdHolder holder) {
        owner = holder;
    }

    @Override
    public void onClick(View view) {
        owner.isBigCardFixed = true;
        owner.btnLayout.setVisibility(View.VISIBLE);
        owner.sourceLayout.setVisibility(View.VISIBLE);
        owner.bigCardLayout.setVisibility(View.GONE);
        owner.commLayout.setMarqueeVisible(true);
    }
}
