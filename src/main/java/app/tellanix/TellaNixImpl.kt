/*
 * Registers an ARouter route for the H5 play path; its init step does nothing.
 */
package app.tellanix

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.TellaNix

@Route(path = "/h5/play")
class TellaNixImpl : TellaNix {
    override fun init(context: Context) {
    }
}
