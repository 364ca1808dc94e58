package core.common.android.lib.ui.activity

/** The app's Activity base (initView after create, release once at the end) under the name TallaRaActivity imports. */
typealias BaseActivity = app.ui.base.BaseActivity
