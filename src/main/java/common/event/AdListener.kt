package common.event

import androidx.lifecycle.LifecycleOwner

/**
 * What an ad request carries as its listener: the page (an activity or fragment) whose lifecycle the
 * ad's views follow; the ad container hands out the page's FragmentActivity as one.
 */
typealias AdListener = LifecycleOwner
