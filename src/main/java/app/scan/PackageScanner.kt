package app.scan

import app.data.dao.model.PageRecord
import app.auth.result.MenuItem
import app.auth.result.Consumer

interface PackageScanner {

    fun scan(map: Map<String, List<PageRecord>>, callback: Consumer<MenuItem>, component: Int)

}
