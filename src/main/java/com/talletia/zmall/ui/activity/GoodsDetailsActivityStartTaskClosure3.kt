/*
 * Error callback that forwards each throwable to ErrorHandler.processThrowable.
 */
package com.talletia.zmall.ui.activity

import errors.ErrorHandler

object GoodsDetailsActivityStartTaskClosure3: (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    ErrorHandler.processThrowable(e)
  }
}
