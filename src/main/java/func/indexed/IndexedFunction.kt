package func.indexed

fun interface IndexedFunction<in T> {
    /**
     * 对集合当前索引的操作
     * @param index 索引
     * @param item 索引对应的项值
     */
    fun applyAt(index: Int, item: T): Int
}
