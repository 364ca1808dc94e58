package app.chat.home

/** After the reward ad, the red packet is opened: RedPackOpenTask on the consumer's page, message and row. */
typealias ChartLoadTaskRunnable = RedPackOpenTask
