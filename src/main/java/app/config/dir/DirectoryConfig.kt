/*
 * Supplies a byte-decoded directory name to the base directory configuration.
 */
package app.config.dir

import app.config.base.BaseDirectoryConfig
import app.strings.lookup.codes.decoder.StringDecoder

object DirectoryConfig : BaseDirectoryConfig() {
    override var dirName: String = StringDecoder.decode(byteArrayOf(), 47)
}
