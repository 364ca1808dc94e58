package core.common.android.kit.base.storage

/** The same key-to-object store under the name DeepLinkActivity imports. */
typealias ApiResult = com.base.lib.core.ui.service.ApiResult
