package app.view.host

import app.ad.click.ViewBinder

interface ViewController {
    fun handleEvent(host: ViewHost, source: ViewBinder?, target: ViewBinder?): Boolean
    fun close()
}
