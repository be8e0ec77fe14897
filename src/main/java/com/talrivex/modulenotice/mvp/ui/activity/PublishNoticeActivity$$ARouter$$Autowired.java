/*
 * Fills the Autowired fields of a PublishNoticeActivity passed to inject: it looks up the
 * SerializationService, then fetches the AppInfoService registered at the route
 * "/app/service/AppInfoService" and stores it in the activity's appInfoService field.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;

public class PublishNoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishNoticeActivity substitute = (PublishNoticeActivity) target;
    substitute.appInfoService = (AppInfoService) ARouter.getInstance().build("/app/service/AppInfoService").navigation();
  }
}
