/*
 * Declares one method that supplies a Fragment to callers on demand.
 */
package app.fragment.factory

import androidx.fragment.app.Fragment

interface FragmentFactory {
    fun createFragment(): Fragment
}
