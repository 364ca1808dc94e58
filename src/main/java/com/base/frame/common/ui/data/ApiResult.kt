package com.base.frame.common.ui.data

/** The same key-to-object store under the name WebToolBarFragment imports. */
typealias ApiResult = com.base.lib.core.ui.service.ApiResult
