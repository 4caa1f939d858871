/*
 * Callback whose one method receives a PolicyData object to show.
 */
package com.talletia.zmall.module.initmain.interfaces;

import com.talletia.zmall.module.initmain.bean.PolicyData;

public interface PolicyDialogListener {

    void show(PolicyData policyData);

}
