package com.module.common.ui.base.page

/** A page built by route, as WebPageActivity takes its two fragments. */
typealias PageViewHolder = com.base.frame.common.ui.page.AppFragment
