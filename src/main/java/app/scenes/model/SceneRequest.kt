/*
 * Holds one scene request, namely its type, id and fragment, plus mutable counters and flags that
 * start at zero or false.
 */
package app.scenes.model

import androidx.fragment.app.Fragment

/**
 * 场景请求
 */
class SceneRequest(
    val sceneType: String,
    val sceneId: String,
    val fragment: Fragment
) {

    var count: Int = 0

    var priority: Int = 0

    var enabled: Boolean = false

    var visible: Boolean = false

    var cached: Boolean = false

    var timeout: Int = 0

    var retries: Int = 0

    var version: Int = 0

    var position: Int = 0

    var offset: Int = 0
}
