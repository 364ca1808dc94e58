package app.news.fragment

import app.fragment.factory.FragmentFactory
import io.reactivex.rxjava3.functions.Function

object ValueUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        // Creates the fragment of the given factory.
        return (t as FragmentFactory).createFragment()
    }
}
