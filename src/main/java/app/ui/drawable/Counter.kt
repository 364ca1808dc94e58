package app.ui.drawable

/** 用于统计设置的状态背景数量 */
class Counter(var count: Int)
