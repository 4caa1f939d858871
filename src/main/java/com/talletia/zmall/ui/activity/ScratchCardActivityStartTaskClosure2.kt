/*
 * A TaskResult callback that may start the activity's countdown. It then marks taskStarted true,
 * even for a null result or a type other than 0.
 */
package com.talletia.zmall.ui.activity

import com.talletia.zmall.api.entity.TaskResult

internal class ScratchCardActivityStartTaskClosure2(
    private val type: Int,
    private val activity: ScratchCardActivity,
) : (TaskResult?) -> Unit {
    fun startTask(result: TaskResult?) {
        // Only type 0 starts the countdown, using the duration in seconds
        if (type == 0 && result != null) {
            // resSec 30 becomes 30000 ms; the Long literal makes the multiply run in Long.
            activity.startCountDown(result.resSec * 1000L)
        }

        activity.taskStarted = true
    }

    override fun invoke(p1: TaskResult?) {
        startTask(p1)
    }
}
