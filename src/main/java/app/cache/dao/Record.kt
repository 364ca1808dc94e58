package app.cache.dao

import app.crypto.builder.BuilderStringDecoder
import app.strings.codec.table.bytes.ByteStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 缓存记录数据类。
 *
 * 封装缓存中存储的元数据信息，包括缓存类型、名称、标签、副标题、
 * 摘要、提示、详情、页脚、备注和结果状态。
 */
class Record(

    /** 缓存类型。 */
    val type: Int,

    /** 缓存名称。 */
    val name: String,

    /** 缓存标签。 */
    val label: CharSequence,

    /** 缓存副标题。 */
    var subtitle: CharSequence,

    /** 缓存摘要。 */
    var summary: CharSequence,

    /** 缓存提示。 */
    var prompt: CharSequence,

    /** 缓存详情。 */
    var detail: CharSequence,

    /** 缓存页脚。 */
    var footer: CharSequence,

    /** 缓存备注。 */
    var note: CharSequence,

    /** 缓存结果状态。 */
    var result: Boolean = true
) {

    /** 当前索引。 */
    var index: Int = -1

    /** 数值。 */
    var value: CharSequence = ByteStringDecoder.decode(byteArrayOf(), 212)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Record) return false
        return type == other.type &&
                name == other.name &&
                label == other.label &&
                subtitle == other.subtitle &&
                summary == other.summary &&
                prompt == other.prompt &&
                detail == other.detail &&
                footer == other.footer &&
                note == other.note &&
                result == other.result
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (name.hashCode())
        result = 31 * result + (label.hashCode())
        result = 31 * result + (subtitle.hashCode())
        result = 31 * result + (summary.hashCode())
        result = 31 * result + (prompt.hashCode())
        result = 31 * result + (detail.hashCode())
        result = 31 * result + (footer.hashCode())
        result = 31 * result + (note.hashCode())
        result = 31 * result + (if (this.result) 1 else 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 117)).append(type)
            append(ByteStringDecoder.decode(byteArrayOf(), 179)).append(name)
            append(ByteStringDecoder.decode(byteArrayOf(), 176)).append(label)
            append(ByteStringDecoder.decode(byteArrayOf(), 185)).append(subtitle)
            append(ByteStringDecoder.decode(byteArrayOf(), 22)).append(summary)
            append(ByteStringDecoder.decode(byteArrayOf(), 251)).append(prompt)
            append(ByteStringDecoder.decode(byteArrayOf(), 156)).append(detail)
            append(ByteStringDecoder.decode(byteArrayOf(), 220)).append(footer)
            append(ByteStringDecoder.decode(byteArrayOf(), 85)).append(note)
            append(StringDecoder.decode(byteArrayOf(), 24)).append(result)
        }
        return BuilderStringDecoder.appendAndBuild(byteArrayOf(-21), 194, builder)
    }
}
