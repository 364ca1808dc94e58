package app.auth.fragment

import androidx.fragment.app.Fragment
import app.auth.result.Consumer

/**
 * Factory for creating screen fragments.
 */
interface FragmentFactory {
    /**
     * Create a fragment for the given screen index.
     *
     * @param index The current screen index
     * @return Fragment to display at this position
     */
    fun createFragment(index: Int,tag:String): Fragment?

    /**
     * Check if a session already exists.
     *
     * @param callback receives true if session exists
     */
    fun checkSession(callback: Consumer<Boolean?>)
}
