/*
 * A (TaskResult?) -> Unit singleton that accepts and discards any result, null included.
 */
package com.talletia.zmall.ui.activity

import com.talletia.zmall.api.entity.TaskResult

internal object ScratchCardActivityStopTaskClosure2 : (TaskResult?) -> Unit {
    fun ignoreTaskResult(taskResult: TaskResult?) {
    }

    override fun invoke(p1: TaskResult?) = ignoreTaskResult(p1)
}
