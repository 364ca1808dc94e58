/*
 * Lazy initializer that builds a new DataLoader the first time PageCache reads its store.
 */
package app.cache.pages

import app.dialog.data.DataLoader

object PageCacheFactory : () -> DataLoader {
   override fun invoke(): DataLoader {
      return DataLoader()
   }
}
