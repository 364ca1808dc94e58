/*
 * Picks items at random in proportion to their integer weights. add stores only items with
 * positive weight and accumulates totalWeight. pick draws a number below totalWeight and walks the
 * list backwards, subtracting weights until one covers it. The generator is seeded from the clock
 * on first use. items and totalWeight are public and mutable, so direct edits must keep
 * totalWeight equal to the sum.
 */
package app.debug

import android.content.res.Resources
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder
import java.util.ArrayList
import java.util.Random

/**
 * 权重随机选择器
 *
 * 泛型 T 为元素类型
 */
class WeightedPicker<T> {

    /**
     * 权重项包装类
     *
     * @param value 被包装的值
     */
    class WeightedItem<T>(@JvmField val value: T) {
        @JvmField
        var weight: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only value counts here, so two items with different weights compare equal.
            return other is WeightedItem<*> && value == other.value
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 106)).append(value)
            return BuilderStringDecoder.finishWith(byteArrayOf(-34), 247, builder)
        }
    }

    @JvmField
    val random: Lazy<Random> = lazy { Random(System.currentTimeMillis()) }

    /** 权重列表，初始容量 8 */
    @JvmField
    val items: ArrayList<WeightedItem<T>> = ArrayList(8)

    /** 总权重 */
    @JvmField
    var totalWeight = 0

    /**
     * 根据权重随机选取一个条目
     *
     * @throws Resources.NotFoundException 列表为空时抛出
     */
    fun pick(): WeightedItem<T> {
        if (items.isEmpty()) {
            throw Resources.NotFoundException(Base64Decryptor.decodeBase64(byteArrayOf(), 158))
        }
        // nextInt needs a positive bound. Since add rejects weights of 0 or less, a non-empty list
        // gives totalWeight > 0.
        var remaining = random.value.nextInt(totalWeight)
        // For example, with A weight 2 then B weight 3 (total 5), draws 0–2 pick B, while 3–4
        // become 0–1 after subtracting 3 and pick A.
        for (i in items.indices.reversed()) {
            val item = items[i]
            if (remaining < item.weight) return item
            remaining -= item.weight
        }
        // This is reached only if totalWeight exceeds the stored weights' sum.
        return items.last()
    }

    /** 快捷方法：选取一个值 */
    fun value(): T = pick().value

    /**
     * 添加权重值，权重不大于 0 时忽略
     *
     * @return 当前实例，支持链式调用
     */
    fun add(item: WeightedItem<T>, weight: Int): WeightedPicker<T> {
        // For example, add(x, 0) returns this and leaves both items and totalWeight unchanged.
        if (weight <= 0) return this
        item.weight = weight
        totalWeight += weight
        items.add(item)
        return this
    }
}
