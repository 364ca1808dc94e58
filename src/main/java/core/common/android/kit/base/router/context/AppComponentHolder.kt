package core.common.android.kit.base.router.context

/** Opens pages from an activity: the same class as PageNavigator (its router and the context it navigates from). */
typealias AppComponentHolder = lib.base.app.page.core.activity.navi.PageNavigator
