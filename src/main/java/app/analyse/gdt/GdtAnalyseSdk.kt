package app.analyse.gdt

import android.content.Context
import app.analytics.AnalyticsTracker
import app.debug.EventDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

@Route(path = "/platform/analysegdt/gdt")
class GdtAnalyseSdk : SdkAnalyse {
    override fun init(context: Context) {
        EventDispatcher.addListener(AnalyticsTracker())
    }
}
