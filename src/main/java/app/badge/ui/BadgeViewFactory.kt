/*
 * Builds a BadgeView for a tab, copying the index and title of the TabItem passed in as attr.
 */
package app.badge.ui

import android.content.Context
import app.ui.tabs.style.TabItem

/**
 * 标签页视图工厂
 *
 * 职责:
 * - 创建标签页视图
 * - 设置图标和标题
 */
object BadgeViewFactory {

    fun create(context: Any, drawable: Any?, attr: Any?): Any {
        val tabItem = attr as TabItem
        return BadgeView(context as Context).apply {
            mResId = tabItem.getTabIndex()
            mName = tabItem.title
        }
    }

}
