/*
 * Fills ContactStructureActivity's appInfoService field by building the
 * "/app/service/AppInfoService" route through ARouter. The activity's call to
 * ARouter.getInstance().inject(this) in initView reaches inject here.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;

public class ContactStructureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContactStructureActivity substitute = (ContactStructureActivity)target;
    // The target is cast to ContactStructureActivity and assigned directly, so the field must stay
    // non-private.
    substitute.appInfoService = (AppInfoService) ARouter.getInstance().build("/app/service/AppInfoService").navigation();
  }
}
