// Stand-in for the event-tracking library's EventConfig (net.event): its settings.
package net.event;

import net.event.track.page.PageViewHolder;

public class EventConfig {
    public final PageViewHolder pageViewHolder;

    public EventConfig(Builder builder) {
        this.pageViewHolder = builder.pageViewHolder;
    }

    public static class Builder {
        public PageViewHolder pageViewHolder;
    }
}
