/*
 * When a trending word is tapped, opens the search page for the item's keyword and then sends a
 * trending_words_click event. Both the search call and the event draw their context from the
 * holder: the event tag, page name and track parameters, plus the enter_from, category name, scene
 * type and component type that DrawTextUtils derives from the item, scene and source.
 */
package app.ad.view2;

import android.view.View;

import com.bytedance.sdk.dp.act.DPSearchActivity;

import sdk.content.core.main.feature.event.TrackEvent;
import sdk.utils.common.text.DrawTextUtils;

/**
 * 热词点击监听，跳转搜索页
 */
public class TrendingWordClickListener implements View.OnClickListener {

    public final DrawViewHolder owner;

    public TrendingWordClickListener(DrawViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Reads owner.feedItem without a null check, so the holder must have bound an item before
        // this listener can fire.
        String keyWord = owner.feedItem.keyword;
        String enterFrom = DrawTextUtils.getEnterFrom(owner.feedItem, owner.scene, owner.source);
        DPSearchActivity.o000OOO(keyWord, owner.eventTag, enterFrom, owner.feedItem.groupId,
                owner.feedItem.wordsContent, "short_video", owner.pageName,
                DrawTextUtils.getCategoryName(owner.scene, owner.source),
                DrawTextUtils.getSceneType(owner.scene), DrawTextUtils.getComponentType(owner.scene),
                owner.trackParams);
        TrackEvent event = new TrackEvent(owner.eventTag, "trending_words_click", owner.pageName, owner.trackParams);
        event.addIdParam("group_id", owner.feedItem.groupId);
        event.addParam("category_server", owner.feedItem.categoryServer);
        event.addParam("category_name", DrawTextUtils.getCategoryName(owner.scene, owner.source));
        event.addParam("enter_from", DrawTextUtils.getEnterFrom(owner.feedItem, owner.scene, owner.source));
        event.addParam("words_content", owner.feedItem.wordsContent);
        event.addParam("group_type", "short_video");
        event.addParam("scene_type", DrawTextUtils.getSceneType(owner.scene));
        event.addParam("component_type", DrawTextUtils.getComponentType(owner.scene));
        event.send();
    }
}
