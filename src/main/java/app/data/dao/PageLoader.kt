/*
 * Declares loading of page records for a list of paths.
 */
package app.data.dao

import app.data.dao.model.PageRecord

interface PageLoader {

    // 读取Page列表
    fun loadRecords(paths: List<String>): List<PageRecord>
}
