/*
 * Success callback for starting a task. In mode 0 with a non-null result, it starts a countdown of
 * resSec times 1000, so 30 gives 30000. It always marks the task as started.
 */
package com.talletia.zmall.ui.activity

import com.talletia.zmall.api.entity.TaskResult

class GoodsDetailsActivityStartTaskClosure2 (private val mode: Int,  private val activity: GoodsDetailsActivity) :
  (TaskResult?) -> Unit {
  override fun invoke(result: TaskResult?) {
    if (mode == 0) {
      if (result != null) {
        activity.startTaskCountdown(result.resSec * 1000)
      }
    }
    activity.setTaskStarted(true)
  }
}
