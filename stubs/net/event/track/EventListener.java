// Stand-in for the event-tracking library's EventListener (net.event.track): attaching it to the
// application sends nothing anywhere here; it keeps the config.
package net.event.track;

import android.app.Application;

import net.event.EventConfig;

public class EventListener {
    private static EventConfig config;

    public static void attach(Application application, EventConfig eventConfig) {
        config = eventConfig;
    }
}
