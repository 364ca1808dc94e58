package app.toolkit.store

/** The same key-to-object store under the name PageCache imports (it stores a deep link's query values). */
typealias ApiResult = com.base.lib.core.ui.service.ApiResult
