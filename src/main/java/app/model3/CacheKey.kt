package app.model3

import app.ad.click.ViewBinder
import app.view.host.ViewController

data class CacheKey(val key:String,val first: ViewBinder?, val second:ViewBinder?){
    var parent:ViewController?=null
}
