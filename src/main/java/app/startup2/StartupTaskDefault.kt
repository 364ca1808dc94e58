/*
 * A BaseTask subclass that adds and overrides nothing.
 */
package app.startup2

import app.startup.task.BaseTask

class StartupTaskDefault : BaseTask()
