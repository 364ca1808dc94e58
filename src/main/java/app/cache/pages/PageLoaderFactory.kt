/*
 * Lazy initializer that gives PageLoader a new DataLoader the first time its store is read.
 */
package app.cache.pages

import app.dialog.data.DataLoader

/**
 * 为页面加载器创建数据加载器
 */
object PageLoaderFactory : () -> DataLoader {
   override fun invoke(): DataLoader {
      return DataLoader()
   }
}
