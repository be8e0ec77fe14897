/*
 * Fills NoticeDetailActivity's appInfoService field when ARouter injects into the activity: it
 * first looks up the serialization service, then resolves the provider registered at
 * "/app/service/AppInfoService" by path and casts it into the field.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;

public class NoticeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoticeDetailActivity substitute = (NoticeDetailActivity)target;
    substitute.appInfoService = (AppInfoService)ARouter.getInstance().build("/app/service/AppInfoService").navigation();
  }
}
