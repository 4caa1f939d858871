/*
 * Callback with a single method, cancel, taking no arguments.
 */
package com.talletia.zmall.module.initmain.interfaces;

public interface DialogCancelListener {

    void cancel();

}
