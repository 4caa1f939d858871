/*
 * Fills ShareActivity's shareInfo field from the launching intent's "shareInfo" serializable extra
 * when ARouter injection runs. The target is cast without a check, so it must be a ShareActivity.
 * A missing extra leaves shareInfo null.
 */
package com.talletia.zmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.talletia.zmall.api.entity.ThirdPartyShareInfo;

import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareActivity substitute = (ShareActivity)target;
    substitute.shareInfo = (ThirdPartyShareInfo)substitute.getIntent().getSerializableExtra("shareInfo");
  }
}
