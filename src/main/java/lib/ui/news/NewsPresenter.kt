package lib.ui.news

/** The fragment manager that FragmentLogger commits a page's fragment with. */
typealias NewsPresenter = androidx.fragment.app.FragmentManager
