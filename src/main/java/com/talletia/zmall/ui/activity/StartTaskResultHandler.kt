/*
 * Start-task success callback. For task type 0 with a result, it starts the activity's countdown
 * from resSec converted to milliseconds; taskStarting is set in every case.
 */
package com.talletia.zmall.ui.activity

import com.talletia.zmall.api.entity.TaskResult

internal class StartTaskResultHandler(
  private val taskType: Int,
  private val activity: PromotionPageActivity
) : (TaskResult?) -> Unit {
  override fun invoke(taskResult: TaskResult?) {
    handleTaskResult(taskResult)
  }

  fun handleTaskResult(taskRes: TaskResult?) {
    if (taskType == 0) {
      if (taskRes != null) {
        // E.g. a resSec of 30 gives a 30000 ms countdown.
        activity.startTaskCountdown((taskRes.resSec * 1000).toLong())
      }
    }
    activity.taskStarting = true
  }
}
