package com.base.common.core.log.process

import core.framework.kit.runtime.system.process.ProcessUtils

object ProcessInfo {

    /** This process's name ("package" or "package:suffix"). */
    @JvmStatic
    fun getProcessName(): String = ProcessUtils.getProcessName()
}
