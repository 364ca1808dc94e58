package app.base.lib.common.log.printer

/** The polling service's name for the chat code's tagged logger. */
typealias PrintLogImp = app.lib.base.core.log.printer.AppLogger
