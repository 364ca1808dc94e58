package app.config

/**
 * The parameters of an analytics event that carries one value. The name the value goes under is
 * not in the tree, so the value names itself.
 */
object ParamBuilder {
    fun buildParams(value: String): Map<String, String> = mapOf(value to value)
}
