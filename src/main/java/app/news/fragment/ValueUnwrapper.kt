package app.news.fragment

import app.fragment.factory.FragmentFactory
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.oooo0O0

object ValueUnwrapper : oooo0O0<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        // Creates the fragment of the given factory.
        return (t as FragmentFactory).createFragment()
    }
}
