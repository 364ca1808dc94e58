// Stand-in for the event-tracking library's PageViewHolder (net.event.track.page): it would
// record page views; here it keeps nothing.
package net.event.track.page;

public class PageViewHolder {
}
