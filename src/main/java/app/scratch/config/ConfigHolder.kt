/*
 * Holds two repositories, each built through a factory object on first access and reused
 * afterwards, and picks one of a config entry's values by index.
 */
package app.scratch.config

import app.strings.lookup.codes.decoder.StringDecoder
import app.scratch.model.entry.ConfigEntry
import app.scratch.repository.ItemSource
import app.scratch.repository.TypeSource

class ConfigHolder {
    companion object {
        const val DEFAULT_MODE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 110)
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads create only one instance.
     */
    private val typeLazy = lazy(TypeFactoryLambda)
    val typeHolder: TypeSource
        get() = typeLazy.value as TypeSource

    private val itemLazy = lazy(ItemFactoryLambda)
    val itemHolder: ItemSource
        get() = itemLazy.value as ItemSource

    /**
     * Only 1, 2 and 3 select a numbered value. Zero, negatives and larger indexes all return
     * defaultValue.
     */
    fun pickByIndex(config: ConfigEntry, index: Int): String {
        return when (index) {
            1 -> config.valueOne
            2 -> config.valueTwo
            3 -> config.valueThree
            else -> config.defaultValue
        }
    }
}
