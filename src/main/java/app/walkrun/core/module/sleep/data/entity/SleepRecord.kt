package app.walkrun.core.module.sleep.data.entity

/** One sleep (start, end) as the sleep page names it: the interval that SleepSessionList keeps. */
typealias SleepRecord = app.sleep.model.SleepSessionList.SleepInterval
