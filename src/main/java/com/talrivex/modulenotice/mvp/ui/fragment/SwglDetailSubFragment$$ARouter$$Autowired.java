/*
 * Fills the fragment's appInfoService by looking up the service at the route path
 * "/app/service/AppInfoService" through ARouter. The fragment's initView calls ARouter's inject,
 * and that call reaches inject here, so the field is set before any attachment is opened.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;

public class SwglDetailSubFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SwglDetailSubFragment substitute = (SwglDetailSubFragment)target;
    substitute.appInfoService = (AppInfoService) ARouter.getInstance().build("/app/service/AppInfoService").navigation();
  }
}
