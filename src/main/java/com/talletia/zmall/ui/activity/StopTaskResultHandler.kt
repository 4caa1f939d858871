/*
 * Stop-task success callback that accepts the result and does nothing with it.
 */
package com.talletia.zmall.ui.activity

import com.talletia.zmall.api.entity.TaskResult

internal object StopTaskResultHandler : (TaskResult?) -> Unit {
  override fun invoke(taskResult: TaskResult?) {
    handleStopResult(taskResult)
  }

  fun handleStopResult(taskRes: TaskResult?) {
    // The stop result is ignored.
  }
}
