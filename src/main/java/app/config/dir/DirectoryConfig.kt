package app.config.dir

import app.config.base.BaseDirectoryConfig
import lib.text.StringDecoder

object DirectoryConfig : BaseDirectoryConfig() {
    override var dirName: String = StringDecoder.decode(byteArrayOf(), 47)
}
