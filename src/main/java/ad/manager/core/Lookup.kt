package ad.manager.core

import app.ad.model.config.AdConfig
import app.ad.model.AdResult
import app.auth.result.Consumer as EventListener
import app.view.host.ViewController
import app.view.host.ViewHost

/**
 * 广告位查找接口
 */
interface Lookup {


    /**
     * 对应对象是否存在
     */
    fun matches(name:String, callback: EventListener<AdResult<AdConfig>>):Boolean

    /**
     * 该对象位于列表中的位置
     */
    fun indexOf(name:String):Int


    /**
     * 根据配置和 host 得到对应的 [ViewController]
     */
    fun resolve(config:AdConfig,host: ViewHost,callback:EventListener<AdResult<AdConfig>>):ViewController?


}
