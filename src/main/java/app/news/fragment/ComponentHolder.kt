/*
 * Pairs a component with its tab configuration, which may be null.
 */
package app.news.fragment

import app.ads.config.model.AdTabConfig
import base.app.core.ComponentBase

/**
 * VideoFeedMapper reads component here to open videos.
 */
class ComponentHolder(val component: ComponentBase, val params: AdTabConfig.Tab?) {

}
