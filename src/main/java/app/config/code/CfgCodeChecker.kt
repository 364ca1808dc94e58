package app.config.code

import app.cache2.CachePolicy
import app.config.code.CfgCodes.toCfgCode
import com.vimedia.core.kinetic.api.Constant.CFGCODE

class CfgCodeChecker : CachePolicy {
    override fun isStale(value: Int): Boolean = toCfgCode(value) == CFGCODE.FAIL_TASKING
    override fun isLoaded(value: Int): Boolean = toCfgCode(value) == CFGCODE.FAIL_EXPIRES
    override fun isPinned(value: Int): Boolean = toCfgCode(value) == CFGCODE.SUCCESS
    override fun isEvictable(value: Int): Boolean = when (toCfgCode(value).ordinal) {
        3, 4, 5, 6, 8 -> true

        else -> false
    }
}
