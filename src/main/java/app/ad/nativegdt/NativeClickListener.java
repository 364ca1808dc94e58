/*
 * Sends any click on the view it listens to into NativeAdAgent.performClick, passing the agent and
 * its current clickTarget.
 */
package app.ad.nativegdt;

import android.view.View;

public class NativeClickListener implements View.OnClickListener {
    public final NativeAdAgent agent;

    public NativeClickListener(NativeAdAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onClick(View v) {
        NativeAdAgent.performClick(agent, agent.clickTarget);
    }
}
