/*
 * Passes any comment-request error to ErrorHandler.processThrowable, nothing more.
 */
package com.talletia.zmall.ui.activity

import errors.ErrorHandler

internal object FindBbsDetailActivityGetFindBbsCommentClosure3 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ErrorHandler.processThrowable(p1)
    }
}
