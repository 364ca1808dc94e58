/*
 * Describes a flow by its source, style, optional sense parameters and a list of path strings,
 * each of which splits into a path name and an ad name. Every query calls parser() first, which
 * lazily fills the transient lookup tables and a combined flow key. Because those fields are not
 * serialized, a deserialized instance rebuilds them on first use. Steps are 1-based positions in
 * the parsed name list. Equality and hashing depend only on the flow key.
 */
package com.tz.gg.appproxy.config.bean

import Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000
import java.io.Serializable
import oO0O0O0.oo00OOOO.o000OOO

class FlowPath(
    val from: String,
    val style: String,
    val paths: List<String>,
    val senseParams: String = ""
) : Serializable {

    @Transient
    private var pathNames = mutableListOf<String>()

    @Transient
    private var pathHash = emptyMap<String, PathEntry>()

    @Transient
    private var cachedFlowKey: String = ""

    //解析数据
    private fun parser() {
        // Runs only while the lookup map is empty or null, so an empty paths list leaves both
        // tables empty. Duplicate path names keep the last entry in the map, but every one stays
        // in pathNames, so step numbers follow list order.
        if (paths.isNotEmpty() && pathHash.isNullOrEmpty()) {

            val hash = hashMapOf<String, PathEntry>()
            pathNames = mutableListOf()

            paths.forEach {
                // The first piece becomes the path name and the second the ad name, and any
                // further pieces are dropped. A null or empty string gives an entry with both
                // names empty.
                val parser = when {
                    !it.isNullOrEmpty() -> {
                        val path: List<String> = it.split(o000OOO.oOooo0O(byteArrayOf(), 95))

                        when {
                            path.isEmpty() -> PathEntry(pathName = "", adName = "")
                            path.size == 1 -> PathEntry(pathName = path[0], adName = "")
                            path.size > 1 -> PathEntry(pathName = path[0], adName = path[1])
                            else -> PathEntry(pathName = "", adName = "")
                        }
                    }
                    else -> PathEntry(pathName = "", adName = "")
                }
                hash[parser.pathName] = parser
                pathNames.add(parser.pathName)
            }
            this.pathHash = hash
        }
        //是否有解析标记
        if (this.cachedFlowKey.isNullOrEmpty()) {
            val s = senseParams.trim()
            cachedFlowKey = paths.joinToString(separator = o000OOO.oOooo0O(byteArrayOf(), 87), transform = { it })
            cachedFlowKey =
                listOf(from, style, s.let { if (it.isEmpty()) "" else it }).joinToString(
                    separator = o000OOO.oOooo0O(byteArrayOf(), 164),
                    transform = { it }
                ) + "/" + cachedFlowKey
        }
    }

    /**
     * Step n checks the n-th parsed path name; an out-of-range step gives "", which containsPath
     * reports as false.
     */
    fun containsStep(whichStep: Int): Boolean =
        containsPath(getStepPath(whichStep))


    fun containsPath(pathId: String): Boolean {
        parser()
        if (pathId.isEmpty()) return false
        return pathHash.containsKey(pathId)
    }

    fun getStepPath(whichStep: Int): String {
        parser()
        return whichStep.pathName
    }

    fun getStepAdName(whichStep: Int): String = getPathAdName(getStepPath(whichStep))

    fun getPathAdName(pathId: String): String {
        parser()
        if (pathId.isEmpty()) return ""
        return pathHash[pathId]?.adName ?: ""
    }

    /**
     * Wraps the flow key in a single-entry map under a fixed key.
     */
    val param: Map<String, String>
        get() = o0oo0000.o0oo0000(byteArrayOf(), 100).let { mapOf(it to flowKey) }

    val flowKey: String
        get() {
            parser()
            return cachedFlowKey
        }

    /**
     * Uses only the flow key, consistent with equals, which parses both objects and compares their
     * cached keys.
     */
    override fun hashCode(): Int = 31 * flowKey.hashCode()

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else when (other) {
            !is FlowPath -> false
            else -> {
                parser()
                other.parser()
                val flowKey1 = cachedFlowKey
                val flowKey2 = other.cachedFlowKey
                flowKey1 == flowKey2
            }
        }
    }


    data class PathEntry(val pathName: String, val adName: String) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(o0oo0000.o0oo0000(byteArrayOf(), 127))
                .append(pathName).append(o000OOO.oOooo0O(byteArrayOf(), 209)).append(adName)
            return Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oO0OO0oo(byteArrayOf(), 138, builder)
        }
    }

    /**
     * Converts a 1-based step to an index: step 1 reads pathNames[0], while step 0 or a step past
     * the end gives "".
     */
    private val Int.pathName: String get() = pathNames.getOrNull(minus(1)) ?: ""
}
