package com.module.common.ui.base.page

/** The same pages' Activity base under the name WebPageActivity imports. */
typealias BaseActivity = com.base.frame.common.ui.page.BaseActivity
