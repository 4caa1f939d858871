/*
 * Success callback for stopping a task; it ignores the result it receives.
 */
package com.talletia.zmall.ui.activity

import com.talletia.zmall.api.entity.TaskResult

object GoodsDetailsActivityStopTaskClosure2:(TaskResult?) -> Unit {
  override fun invoke(result: TaskResult?) {

  }
}
