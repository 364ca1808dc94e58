/*
 * Models the callbacks of an Android animator as event objects that the tween classes post to
 * their observers. StartEvent and EndEvent carry the animator that fired, and UpdateEvent carries
 * a formatted label. The three flag methods let a consumer branch without checking the type.
 */
package app.animation.tween

import android.animation.Animator

sealed class AnimationEvent(
    val label: String?,
    val animator: Animator?
) {

    class StartEvent(
        animator: Animator
    ) : AnimationEvent(
        label = null,
        animator = animator
    ) {

        override fun isStart() = true
        override fun isUpdate() = false
        override fun isEnd() = false

    }

    /**
     * All three flags are false here, as they are in CancelEvent, so telling a repeat from a
     * cancel needs a type check.
     */
    class RepeatEvent : AnimationEvent(
        label = null,
        animator = null
    ) {

        override fun isStart() = false
        override fun isUpdate() = false
        override fun isEnd() = false

    }

    class UpdateEvent(
        label: String
    ) : AnimationEvent(
        label = label,
        animator = null
    ) {

        /**
         * hasValue is always true, so isUpdate is true for every UpdateEvent.
         */
        val hasValue = true

        override fun isStart() = false
        override fun isUpdate() = hasValue
        override fun isEnd() = false

    }

    class EndEvent(
        animator: Animator
    ) : AnimationEvent(
        label = null,
        animator = animator
    ) {

        override fun isStart() = false
        override fun isUpdate() = false
        override fun isEnd() = true

    }

    class CancelEvent : AnimationEvent(
        label = null,
        animator = null
    ) {

        override fun isStart() = false
        override fun isUpdate() = false
        override fun isEnd() = false

    }

    abstract fun isStart(): Boolean
    abstract fun isUpdate(): Boolean
    abstract fun isEnd(): Boolean

}
