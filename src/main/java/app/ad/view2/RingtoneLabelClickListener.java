/*
 * Handles a tap on a feed item's label: it first reports a click event with the item's category,
 * ids and source, then passes the label's url to DPBrowserActivity.oO0OoO00.
 */
package app.ad.view2;

import android.view.View;

import com.bytedance.sdk.dp.act.DPBrowserActivity;

import sdk.content.core.main.feature.event.TrackEvent;
import sdk.content.core.main.feature.model.FeedItem;

/**
 * 标签点击监听
 */
public class RingtoneLabelClickListener implements android.view.View.OnClickListener {

    public final DrawViewHolder owner;

    public RingtoneLabelClickListener(DrawViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View v) {
        // 上报埋点
        if (owner.isValid()) {
            // When the owner is valid, eventParams must be non-null, since its fields build the
            // event.
            EventParams params = owner.eventParams;
            FeedItem item = owner.feedItem;
            if (item != null) {
                TrackEvent event = new TrackEvent(params.eventTag, "ringtong_label_click", params.pageName,
                        params.trackParams);
                event.addParam("category_server", item.categoryServer);
                event.addIdParam("group_id", item.groupId);
                event.addIdParam("item_id", item.itemId);
                event.addIntParam("group_source", item.groupSource);
                event.send();
            }
        }

        // 跳转落地页
        if (owner.isValid() && owner.feedItem != null && owner.feedItem.label != null) {
            // isValid and feedItem are checked again rather than reused, and a null label skips
            // the call.
            DPBrowserActivity.oO0OoO00(owner.feedItem.label.url);
        }
    }
}
