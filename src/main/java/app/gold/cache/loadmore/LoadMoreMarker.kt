package app.gold.cache.loadmore

/**
 * 标记接口，不含任何成员
 */
interface LoadMoreMarker
