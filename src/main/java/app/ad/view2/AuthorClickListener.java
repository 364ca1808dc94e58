/*
 * Handles a click on a feed item's author. It may send a username-click event, then runs the
 * holder's shared item-click handling, tells the draw listener through onDPClickAuthorName, and
 * sends an avatar-click event. Event fields come from holder.feedItem, while the feedItem given to
 * the constructor is used only by handleItemClick.
 */
package app.ad.view2;

import android.view.View;

import java.util.HashMap;

import app.common.util.draw.DrawTextUtils;
import app.content.core.widget.ad.event.TrackEvent;
import app.content.core.widget.ad.model.FeedItem;
import app.crypto.builder.BuilderStringDecoder;

public class AuthorClickListener implements View.OnClickListener {

    public final DrawViewHolder holder;
    public final FeedItem feedItem;

    public AuthorClickListener(DrawViewHolder holder, FeedItem feedItem) {
        this.holder = holder;
        this.feedItem = feedItem;
    }

    @Override
    public void onClick(View v) {
        // The username-click event is sent only while the holder is clickable; the rest of the
        // method runs either way.
        if (holder.isClickable()) {
            DrawEventParams eventParams = holder.eventParams;
            FeedItem item = holder.feedItem;
            if (item != null) {
                TrackEvent event = new TrackEvent(eventParams.category, "ringtonge_username_click",
                        eventParams.pageName, eventParams.commonParams);
                event.putString("category_server", item.categoryServer);
                event.putLong("group_id", item.groupId);
                event.putLong("item_id", item.itemId);
                event.putInt("group_source", item.groupSource);
                event.send();
            }
        }
        // Runs whether or not the holder is clickable and whether or not holder.feedItem is null.
        DrawViewHolder.handleItemClick(holder, v, feedItem);
        // The callback needs draw params, their listener and a feed item; if any is null it is
        // skipped.
        if (holder.drawParams != null && holder.drawParams.mListener != null && holder.feedItem != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("group_id", holder.feedItem.groupId);
            // The category name comes from the holder's position and index, the same way as the
            // category_name in the avatar event below.
            hashMap.put("category_name", DrawTextUtils.getCategoryName(holder.position, holder.index));
            holder.drawParams.mListener.onDPClickAuthorName(hashMap);
            // Logs the map sent to the listener with a message prefix and the tag DrawHolder.
            BuilderStringDecoder.log(hashMap,
                    new StringBuilder().append("onDPClickAuthorName map = "), "DrawHolder", null);
        }
        // Read again from the holder after handleItemClick, so the event uses any values that call
        // has changed.
        DrawEventParams eventParams = holder.eventParams;
        FeedItem item = holder.feedItem;
        int position = holder.position;
        int index = holder.index;
        if (item != null) {
            String categoryName = DrawTextUtils.getCategoryName(position, index);
            String enterFrom = DrawTextUtils.getEnterFrom(item, position, index);
            String listEntrance = DrawTextUtils.getListEntrance(position, index);
            TrackEvent event = new TrackEvent(eventParams.category, "rt_click_avatar_id",
                    eventParams.pageName, eventParams.commonParams);
            event.putString("category_server", item.categoryServer);
            event.putLong("group_id", item.groupId);
            event.putLong("item_id", item.itemId);
            event.putInt("group_source", item.groupSource);
            event.putString("enter_from", enterFrom);
            event.putString("category_name", categoryName);
            // The position field is always the fixed string detail; the numeric position only
            // feeds the derived scene, component, entrance and category values.
            event.putString("position", "detail");
            event.putString("list_entrance", listEntrance);
            event.putString("scene_type", DrawTextUtils.getSceneType(position));
            event.putString("component_type", DrawTextUtils.getComponentType(position));
            event.send();
        }
    }
}
