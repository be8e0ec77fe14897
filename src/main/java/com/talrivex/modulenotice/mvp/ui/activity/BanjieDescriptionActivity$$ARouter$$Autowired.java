/*
 * Fills the appInfoService field of BanjieDescriptionActivity through ARouter. inject looks up the
 * SerializationService, casts the target, and resolves AppInfoService by its route path. The
 * activity triggers this from initView by calling ARouter.getInstance().inject(this).
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;

public class BanjieDescriptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BanjieDescriptionActivity substitute = (BanjieDescriptionActivity) target;
    substitute.appInfoService = (AppInfoService) ARouter.getInstance().build("/app/service/AppInfoService").navigation();
  }
}
