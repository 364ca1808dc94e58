package app.image.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoadEngine
import app.imageload.core.ImageLoaders
import app.imageload.core.ImageRequest
import com.xandroidmw.zxctsoptic.R

class GlideImageLoader : ImageLoadEngine {
    override fun doLoad(v: ImageView, m: Any, p: Int, e: Int, w: Int, h: Int): Boolean {
        loadInto(v, m, {
            applyOptions(this, w, h, p, e)
            applyLoadStyle()
        })
        return true
    }
    // Builds the request, lets the caller configure it, then shows the result in the view.
    fun loadInto(v:ImageView,m:Any, actions:ImageRequest<Drawable>.(ImageRequest<Drawable>)->Unit){
        val rb = ImageLoaders.from(v.context).load(m)
        actions(rb, rb)
        rb.finalizeRequest()
        rb.into(v)
    }
    override fun doPreload(v: ImageView, m: Any, p: Int, e: Int, w: Int, h: Int): Boolean {
        loadInto(v,m,{
            applyOptions(this, w, h, p, e)
            applyPreloadStyle()
        })
        return true
    }
    // A zero resource falls back to the default image.
    private fun applyOptions(opts: ImageRequest<Drawable>, w: Int, h: Int, p: Int, e: Int) {
        if (w > 0 && h > 0)
            opts.size(w, h)

        if (p != 0)
            opts.placeholder(p)
        else
            opts.placeholder(R.mipmap.de3)

        if (e != 0)
            opts.error(e)
        else
            opts.error(R.mipmap.de3)
    }
}
