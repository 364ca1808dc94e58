/*
 * A ranked title and subtitle row whose rank is reported as its page count.
 */
package app.water.model

import app.gold.cache.pagecount.PageCountProvider

data class WaterRecord(val rank:Int,val title:String,val subtitle:String):PageCountProvider{
    override fun getPageCount(): Int = rank
}
