package app.badge.ui

/**
 * Badge 设置接口
 * 
 * 提供统一的徽章数量和徽点显示接口
 */
interface BadgeSetter {
    /**
     * 设置徽章数量
     * 
     * @param value 徽章数量
     */
    fun setBadge(value: Int)
    
    /**
     * 设置徽点显示状态
     * 
     * @param value true 显示徽点，false 隐藏徽点
     */
    fun setBadge(value: Boolean)
}
