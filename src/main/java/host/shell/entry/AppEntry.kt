/*
 * Declares the application entry as a BaseEntry subclass that adds no behaviour of its own.
 */
package host.shell.entry

import entry.base.core.BaseEntry

class AppEntry : BaseEntry()
